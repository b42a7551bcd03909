/*
 * Builds the rewards mission screen as Epoxy models from data the host pushes in through setters:
 * a check-in card, an ads group, point-wall entries and three task lists. It also routes row
 * clicks to callbacks or straight to the hosting fragment. setCheckIn always asks for a rebuild,
 * but the other list setters rebuild only once a check-in group exists, so data set earlier
 * appears on the first rebuild after check-in arrives. markFinished, markReady and
 * updateCheckStatus patch the stored items in place by task id or day position and rebuild, so the
 * rows change before fresh server data comes back. buildModels always emits rows in one fixed
 * order and ends with an active-center row.
 */
package com.velnolor.app.ui.rewards

import com.velnolor.app.ui.rewards.RewardsFragmentHolder as RewardsSignListener
import android.os.Bundle
import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.R
import com.velnolor.app.ui.dialog.NormalRulesDialog
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.rewards.domain.AdMissionType
import com.velnolor.app.ui.rewards.domain.AdsGroup
import com.velnolor.app.ui.rewards.domain.AdsItem
import com.velnolor.app.ui.rewards.domain.CheckInGroup
import com.velnolor.app.ui.rewards.epoxy.CheckInGroupModel
import com.velnolor.app.ui.rewards.epoxy.DailyGroupModel
import com.velnolor.app.ui.rewards.epoxy.DailyTaskModel
import com.velnolor.app.ui.rewards.epoxy.MissionAdsGroupItemModel
import com.velnolor.app.ui.rewards.epoxy.MissionToActiveCenterItemModel
import com.velnolor.app.ui.rewards.epoxy.MissionWatchAdItemModel
import com.velnolor.app.ui.rewards.epoxy.PointWallItemModel
import group.deny.ad.admob.AdDelegateFragment
import group.deny.velnolor.injection.AppInjection
import app.model.BenefitItem
import app.model.PointWall

/**
 * The stored lists are replaced by copies and edited in place, so callers keep no live reference
 * except through getDailyList.
 */
class MissionController: EpoxyController() {

    /**
     * The three lateinit titles must be set before a rebuild reaches a non-empty task group of
     * that kind, or reading them throws.
     */
    private lateinit var advancedTitle: String
    private lateinit var dailyTitle: String
    private lateinit var readingTitle: String
    /**
     * Inside the check-in click handlers this marker is cast to RewardsFragmentHolder to reach the
     * fragment, so it must be such a holder.
     */
    private var signListener: RewardsMarker? = null
    private var dailyListener: ((BenefitItem) -> Unit)? = null
    /**
     * This and the other two public lambdas are read when a click or timer fires, not when models
     * are built, so replacing them takes effect without a rebuild.
     */
    var pointWallListener: ((PointWall) -> Unit)? = null
    var adClickedListener: (AdsItem.() -> Unit)? = null
    var timerFinishedListener: (() -> Unit)? = null

    private var toActiveCenterListener: (() -> Unit)? = null
    /**
     * Holds the index of the check-in day whose date equals todayDate, as set at the end of
     * buildModels; updateCheckStatus flags that day.
     */
    private var mCurrentPosition = 0
    private var checkInGroup: CheckInGroup? = null
    private var pointWallList: MutableList<PointWall> = ArrayList()

    private var _adsGroup: AdsGroup? = null

    private var onceList: MutableList<BenefitItem>? = null //新手任务
    private var dailyList: MutableList<BenefitItem>? = null //日常挂空
    private var readList: MutableList<BenefitItem>? = null //阅读任务

    fun setAdvancedTitle(title: String) {
        advancedTitle = title
    }

    fun setDailyTitle(title: String) {
        dailyTitle = title
    }

    fun setReadingTitle(title: String) {
        readingTitle = title
    }

    fun setOnSignListener(signListener: RewardsMarker) {
        this.signListener = signListener
    }

    fun setOnDailyListener(dailyListener: (BenefitItem) -> Unit) {
        this.dailyListener = dailyListener
    }

    fun setOnToActiveCenterListener(toActiveCenterListener: () -> Unit) {
        this.toActiveCenterListener = toActiveCenterListener
    }

    /**
     * The flag is the outcome of the check-in; false, or no check-in group yet, leaves everything
     * unchanged.
     */
    fun updateCheckStatus(boolean: Boolean) {
        // A done check-in marks today's day signed at once; the page reloads when its dialog closes.
        val group = checkInGroup ?: return
        if (!boolean) return
        // Only the day at mCurrentPosition gets status 1; if buildModels found no date match the
        // index is -1, no day changes, and the card is still rebuilt.
        val days = group.welfareList.mapIndexed { i, day -> if (i == mCurrentPosition) day.copy(status = 1) else day }
        // The group is rebuilt field by field with only the day list swapped, and setCheckIn then
        // stores it and requests a rebuild.
        setCheckIn(CheckInGroup(days, group.todayPremium, group.tomorrowPremium, group.todayDate, group.checkInAdValid,
            group.watchedCheckInAdVouchers, group.adMissionType, group.checkInButtonDes, group.missionTaskName))
    }

    //签到
    fun setCheckIn(sign: CheckInGroup) {
        checkInGroup = sign
        requestModelBuild()
    }

    /**
     * Reads 0 until a check-in group has been set.
     */
    val checkedDays: Int
        get() = checkInGroup?.signedCount ?: 0


    /**
     * @param id the id of completed task
     */
    fun markFinished(id: Int) {
        // A negative id is treated as no task, and nothing is searched or rebuilt.
        if (id < 0) return

        // The same id is looked up in all three lists, and a rebuild runs once at the end only if
        // at least one list changed.
        var shouldReload = false
        val onceTaskPosition = onceList?.indexOfFirst { it.id == id } ?: -1
        if (onceTaskPosition > -1) {
            onceList?.set(onceTaskPosition, onceList!![onceTaskPosition].copy(state = "already_received"))
            shouldReload = true
        }

        val dailyTaskPosition = dailyList?.indexOfFirst { it.id == id } ?: -1
        if (dailyTaskPosition > -1) {
            val task = dailyList!![dailyTaskPosition]
            // Counts whether steps are still missing: with target 5 and progress 2 the gap is 3,
            // so an ad-driven task stays in progress instead of being marked received.
            val canAccumulate = task.target - task.progress > 0
            if (task.needsAd && canAccumulate) { // 需要广告完成，只完成一个进度
                // ui 需要处理完成一个进度
                dailyList?.set(dailyTaskPosition, task.copy(state = "hang_in_the_air").apply {
                    // The copy gets needsAd assigned again so the replacement item keeps the
                    // original task's flag.
                    needsAd = task.needsAd
                })
            } else {
                dailyList?.set(dailyTaskPosition, task.copy(state = "already_received").apply {
                    needsAd = task.needsAd
                })
            }
            shouldReload = true
        }

        val readTaskPosition = readList?.indexOfFirst { it.id == id } ?: -1
        if (readTaskPosition > -1) {
            readList?.set(readTaskPosition, readList!![readTaskPosition].copy(state = "already_received"))
            shouldReload = true
        }

        if (!shouldReload) return
        requestModelBuild()
    }

    /**
     * Marks a task as claimable; only the once and daily lists are searched here.
     */
    fun markReady(id: Int) {
        if (id < 0) return

        var shouldReload = false
        val onceTaskPosition = onceList?.indexOfFirst { it.id == id } ?: -1
        if (onceTaskPosition > -1) {
            onceList?.set(onceTaskPosition, onceList!![onceTaskPosition].copy(state = "receive"))
            shouldReload = true
        }

        val dailyTaskPosition = dailyList?.indexOfFirst { it.id == id } ?: -1
        if (dailyTaskPosition > -1) {
            val task = dailyList!![dailyTaskPosition]
            // A daily task also moves one step forward, so progress 2 becomes 3 together with the
            // receive state.
            dailyList?.set(dailyTaskPosition, task.copy(state = "receive", progress = task.progress + 1).apply {
                needsAd = task.needsAd
            })
            shouldReload = true
        }

        if (!shouldReload) return
        requestModelBuild()
    }

    // 刷新广告
    fun refreshAdsGroup(adsGroup: AdsGroup) {
        // The ads are stored even without a check-in group and show on the rebuild that setCheckIn
        // triggers later.
        _adsGroup = adsGroup
        // we need the checkin to be present first before we can add the views that depends
        // on the checkin
        if (checkInGroup != null)
            requestModelBuild()
    }

    //日常挂机任务
    fun getDailyList() = dailyList

    fun setDailyList(dailyList: List<BenefitItem>) {
        this.dailyList = dailyList.toMutableList()
        // we need the checkin to be present first before we can add the views that depends
        // on the checkin
        if (checkInGroup != null)
            requestModelBuild()
    }

    //新手任务
    fun setOnceList(onceList: List<BenefitItem>) {
        this.onceList = onceList.toMutableList()
        // we need the checkin to be present first before we can add the views that depends
        // on the checkin
        if (checkInGroup != null)
            requestModelBuild()
    }

    fun setPointWall(pointWalls: List<PointWall>) {
        // The existing list object is cleared and refilled rather than replaced, so buildModels
        // reads the same instance.
        this.pointWallList.clear()
        this.pointWallList.addAll(pointWalls)

        if (checkInGroup != null)
            requestModelBuild()
    }

    // 阅读任务
    fun setReadList(readList: List<BenefitItem>) {
        this.readList = readList.toMutableList()
        if (checkInGroup != null)
            requestModelBuild()
    }

    /**
     * Each rebuild reads all stored state; missing or empty sections are simply skipped, and only
     * the active-center row is always added.
     */
    override fun buildModels() {
        val checkInGroup = this.checkInGroup
        if (checkInGroup != null) {
            val welfare = checkInGroup.welfareList
            if (welfare.isNotEmpty()) {
                // The stored index is updated from the group before the card is built; the date
                // match below replaces it once the card is done.
                mCurrentPosition = checkInGroup.todayPosition

                CheckInGroupModel()
                    .apply {
                        checkInGroupId()
                        checkInGroup(checkInGroup)
                        signClickListener { group ->
                            val listener = this@MissionController.signListener
                            if (listener != null) {
                                val fragment = (listener as RewardsSignListener).fragment
                                // A positive user id counts as logged in; otherwise the click
                                // opens login with request code 111 instead of signing in.
                                if (AppInjection.userId() > 0) {
                                    val state = group.signState
                                    // signState 1 needs a rewarded ad before signing, 3 replays
                                    // the ad of the fragment's current reward, and any other value
                                    // signs in directly.
                                    if (state == 1) {
                                        // sign-in needs an ad first
                                        fragment.isBonusAd = false
                                        // If the rewarded ad cannot be shown right away, the scene
                                        // is stored as pending and a loading dialog appears.
                                        if (!AdDelegateFragment.showRewardedAd(fragment.requireAdContext(), "check_in")) {
                                            fragment.pendingAdScene = "check_in"
                                            fragment.mDialog.message = fragment.getString(R.string.brvah_loading)
                                            fragment.mDialog.show()
                                        }
                                    } else if (state == 3) {
                                        // replay the ad of the current reward
                                        fragment.isBonusAd = true
                                        val adType = fragment.currentAd.first
                                        // The first half of currentAd selects the player: type 0
                                        // expects a BenefitItem, type 1 an AdsItem, and anything
                                        // else falls back to the host's check-in ad.
                                        if (adType == AdMissionType(0)) {
                                            fragment.showBenefitAd(fragment.currentAd.second as BenefitItem)
                                        } else if (adType == AdMissionType(1)) {
                                            fragment.showAdsItemAd(fragment.currentAd.second as AdsItem)
                                        } else {
                                            fragment.adHost?.showAd("check_in")
                                        }
                                    } else {
                                        // The tapped day's position is saved on the fragment
                                        // before the dialog shows and the view model receives the
                                        // sign-in request.
                                        fragment.checkInPosition = group.todayPosition
                                        fragment.mDialog.message = fragment.getString(R.string.mission_checking_in)
                                        fragment.mDialog.show()
                                        fragment.rewardsViewModel.signInAction.onNext(1)
                                    }
                                } else {
                                    val context = fragment.requireContext()
                                    val intent = LoginActivity.createIntent(context)
                                    intent.putExtra("source_page", "lottery")
                                    fragment.startActivityForResult(intent, 111)
                                }
                            }
                        }
                        // Opens the rules dialog on the fragment's parent manager, passing the
                        // rule keys in its arguments bundle.
                        rulesClickListener {
                            val listener = this@MissionController.signListener
                            if (listener != null) {
                                val fragment = (listener as RewardsSignListener).fragment
                                val dialog = NormalRulesDialog()
                                val bundle = Bundle()
                                bundle.putString("rule_title", null)
                                bundle.putString("rule_desc", null)
                                dialog.arguments = bundle
                                dialog.show(fragment.parentFragmentManager, null)
                            }
                        }
                    }.also { add(it) }
            }

            // Runs whenever a check-in group exists, even with no days, in which case the index is
            // -1.
            mCurrentPosition = welfare.indexOfFirst {
                it.date == checkInGroup.todayDate
            }
        }

        val adsGroup = this._adsGroup
        // An ads group with an empty list adds no row.
        if (adsGroup != null && adsGroup.adsList.isNotEmpty()) {
            val adsItems = adsGroup.adsList.mapIndexed { index, ad ->
                MissionWatchAdItemModel()
                    .apply {
                        // The id joins the ad id and its index, so two entries with the same ad id
                        // still get distinct ids.
                        id("missionAdItem${ad.id} $index")
                        ad(ad)
                    }
            }

            MissionAdsGroupItemModel()
                .apply {
                    adsGroupId()
                    adsGroup(adsGroup)
                    models(adsItems)
                    // Ad clicks and the timer end are forwarded to the controller's public lambdas
                    // and dropped while those are null.
                    adClickedListener { ad ->
                        val action = this@MissionController.adClickedListener
                        if (action != null) {
                            action(ad)
                        }
                    }
                    timerFinishedListener {
                        val action = this@MissionController.timerFinishedListener
                        if (action != null) {
                            action()
                        }
                    }
                }.also { add(it) }
        }

        val pointWallList = this.pointWallList
        if (pointWallList.isNotEmpty()) {
            // Each point-wall entry is its own top-level row whose id comes only from its index,
            // so rows are matched by position across rebuilds.
            pointWallList.forEachIndexed { index, pointWall ->
                PointWallItemModel()
                    .id("missionPointWallItem $index")
                    .position(index)
                    .pointWall(pointWall)
                    .onClickListener { pw ->
                        this.pointWallListener?.invoke(pw)
                    }
                    .also {
                        add(it)
                    }
            }
        }

        // 新手任务
        if (onceList != null && onceList!!.isNotEmpty()) {
            // Task rows are nested inside one group model per list; the first row of each list is
            // flagged with isFirst.
            onceList?.mapIndexed { i, benefitItem ->
                DailyTaskModel()
                    .apply {
                        id("missionDaily${benefitItem.id} $i")
                        task(benefitItem)
                        isFirst(i == 0)
                        // Clicks on rows in all three task groups go to the same dailyListener.
                        onClickListener { benefit ->
                            this@MissionController.dailyListener?.invoke(benefit)
                        }
                    }
            }?.let {
                DailyGroupModel()
                    .id("missionOnceGroup")
                    .title(advancedTitle)
                    .models(it)
            }?.also { add(it) }
        }


        // 日常挂机
        if (dailyList != null && dailyList!!.isNotEmpty()) {
            dailyList?.mapIndexed { i, benefitItem ->
                DailyTaskModel()
                    .apply {
                        id("missionDaily${benefitItem.id} $i")
                        task(benefitItem)
                        isFirst(i == 0)
                        onClickListener {benefit ->
                            this@MissionController.dailyListener?.invoke(benefit)
                        }
                    }
            }?.let {
                // This group uses its own fixed id, so it differs from the once and reading groups
                // even though their rows share one id pattern.
                DailyGroupModel()
                    .id("missionDailyGroup")
                    .title(dailyTitle)
                    .models(it)
            }?.also { add(it) }
        }

        // 阅读
        if (readList != null && readList!!.isNotEmpty()) {
            readList?.mapIndexed { i, benefitItem ->
                DailyTaskModel()
                    .apply {
                        id("missionDaily${benefitItem.id} $i")
                        task(benefitItem)
                        isFirst(i == 0)
                        onClickListener { benefit ->
                            this@MissionController.dailyListener?.invoke(benefit)
                        }
                    }
            }?.let {
                // The reading group gets readingTitle, so that title must be set before a
                // non-empty read list is shown.
                DailyGroupModel()
                    .id("missionReadGroup")
                    .title(readingTitle)
                    .models(it)
            }?.also { add(it) }
        }

        // Added on every rebuild, after any other rows, whether or not any check-in or task data
        // exists.
        MissionToActiveCenterItemModel()
            .toActiveCenterId()
            .toActiveCenterListener {
                this@MissionController.toActiveCenterListener?.invoke()
            }.also { add(it) }
    }
}
