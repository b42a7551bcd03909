package com.velnolor.app.ui.rewards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.RewardsBinding
import app.model.PointWall
import app.model.WelfareSign
import app.ui.layout.StatusLayoutController
import app.util.UiUtils
import com.elritix.domain.model.DialogRecommend
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.tapjoy.Tapjoy
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.activitycenter.ActivityCenterActivity
import com.velnolor.app.ui.main.AppViewModelFactory
import com.velnolor.app.ui.payment.LoadingDialog
import com.velnolor.app.ui.reader.dialog.exit.OfferwallPlacementListener
import com.velnolor.app.ui.rewards.dialog.CheckInSuccessDialog
import com.velnolor.app.ui.rewards.dialog.RewardDialog
import com.velnolor.app.ui.rewards.domain.AdMissionType
import com.velnolor.app.ui.rewards.domain.AdsItem
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdStateListener
import group.deny.velnolor.injection.AppInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.BenefitItem
import org.json.JSONObject
import resource.ErrorState
import group.deny.ad.admob.LoadingState
import resource.Resource
import resource.SuccessState

/**
 * The rewards page ("lottery"): check-in card, daily, one-time and reading missions and the
 * rewarded-ad missions, built by MissionController. Missions that need an ad play it through the
 * child AdDelegateFragment; an earned reward finishes the mission and reloads the page.
 */
class RewardsFragment : BaseBindingFragment<RewardsBinding>(), AdStateListener, ScreenAutoTracker {

    /** Next-step logic shared with RewardDialog (a child of this fragment). */
    val missionViewModel: RewardsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory)[RewardsViewModel::class.java]
    }

    /** Check-in and mission requests. */
    val rewardsViewModel: MissionViewModel by lazy {
        ViewModelProvider(this, MissionViewModelFactory)[MissionViewModel::class.java]
    }

    private val controller = MissionController()

    lateinit var stateHelper: StatusLayoutController

    /** Covers the wait for an ad or a check-in. */
    val mDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    /** Covers the wait for the offerwall (OfferwallPlacementListener closes it). */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    @JvmField
    var offerwallLoading = false

    var adHost: AdDelegateFragment? = null

    /** True when the ad replays a reward (bonus), false when it unlocks the check-in. */
    var isBonusAd = false

    /** Ad page waiting to load; shown as soon as it is ready. */
    var pendingAdScene = ""

    var checkInPosition = 0

    /** The step offered last by missionViewModel: 0 with a BenefitItem, 1 with an AdsItem. */
    var currentAd: Pair<AdMissionType, Any?> = Pair(AdMissionType(-1), null)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardsBinding =
        RewardsBinding.bind(inflater.inflate(R.layout.fragment_rewards, container, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = childFragmentManager.findFragmentByTag("rewards_ads") as AdDelegateFragment?
            ?: AdDelegateFragment().apply {
                arguments = bundleOf("pages" to arrayListOf("check_in", "mission"))
                this@RewardsFragment.childFragmentManager.beginTransaction().add(this, "rewards_ads").commitNow()
            }
        host.addCallback(this)
        adHost = host
    }

    fun requireAdContext(): AdDelegateFragment = adHost!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(RewardsClickListener(this, 0))

        stateHelper = StatusLayoutController(binding.rewardsStatus)
        stateHelper.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(stateHelper)
        stateHelper.showErrorWithRetry(getString(R.string.something_went_wrong), RewardsClickListener(this, 1))

        controller.setAdvancedTitle(getString(R.string.mission_group_advanced))
        controller.setDailyTitle(getString(R.string.mission_group_daily))
        controller.setReadingTitle(getString(R.string.mission_group_reading))
        controller.setOnSignListener(RewardsFragmentHolder(this))
        controller.setOnDailyListener { runIfLoggedIn(111, "lottery") { showBenefitAd(it) } }
        controller.adClickedListener = { runIfLoggedIn(111, "lottery") { showAdsItemAd(this) } }
        controller.timerFinishedListener = { missionViewModel.refreshRewards() }
        controller.pointWallListener = { runIfLoggedIn(111, "lottery") { openOfferwall(it) } }
        controller.setOnToActiveCenterListener {
            startActivity(Intent(requireContext(), ActivityCenterActivity::class.java))
        }
        binding.missionList.setController(controller)
        // The offerwall entries: PointWallWorker loads them into the application's appRepository.
        val pointWallWork = androidx.work.OneTimeWorkRequest.from(group.deny.app.data.PointWallWorker::class.java)
        val workManager = androidx.work.WorkManager.getInstance(requireContext().applicationContext)
        workManager.enqueue(pointWallWork)
        workManager.getWorkInfoByIdLiveData(pointWallWork.id).observe(viewLifecycleOwner) { info ->
            val pointWalls = (requireActivity().application as com.velnolor.app.VelnoLorApplication).appRepository
            if (info != null && info.state.isFinished && pointWalls != null) {
                controller.setPointWall(pointWalls.positionList.flatMap { (it as app.model.RewardGroup).list })
            }
        }

        // The page: check-in card and mission lists.
        disposables.add(
            rewardsViewModel.checkInSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                val resource = it as Resource<*>
                when (resource.state) {
                    SuccessState -> {
                        stateHelper.showContent()
                        val page = resource.data as MissionPage
                        val checkIn: WelfareSign = page.checkIn
                        rewardsViewModel.publishMissionPage(checkIn, false, 0, -1, "", "")
                        controller.setDailyList(page.mission.welfareList)
                        controller.setOnceList(page.mission.onceList)
                        controller.setReadList(page.mission.reuseList)
                        // A task with no steps left (limit - finished, as RewardsViewModel counts
                        // them) shows as done, through markFinished.
                        (page.mission.onceList + page.mission.welfareList + page.mission.reuseList)
                            .filter { task -> task.limit - task.finished <= 0 }
                            .forEach { task -> controller.markFinished(task.id) }
                        missionViewModel.missions = ArrayList(page.mission.welfareList)
                        missionViewModel.refreshRewards()
                    }
                    is ErrorState -> stateHelper.showError()
                    else -> {
                    }
                }
            }
        )
        disposables.add(
            // Taken as published (on the main thread, by the page's handler above), so the check-in
            // is in the controller before the lists and their done tasks rebuild it: a build
            // without it put the card above the list's first row later, the list kept that row in
            // view and opened scrolled.
            rewardsViewModel.missionPageSubject.subscribe {
                controller.setCheckIn(it as com.velnolor.app.ui.rewards.domain.CheckInGroup)
            }
        )
        // Check-in result.
        disposables.add(
            rewardsViewModel.missionTrigger.observeOn(AndroidSchedulers.mainThread()).subscribe {
                mDialog.dismiss()
                val resource = it as Resource<*>
                when (resource.state) {
                    SuccessState -> {
                        controller.updateCheckStatus(true)
                        CheckInSuccessDialog().apply {
                            recommend = resource.data as DialogRecommend?
                            checkInReward = recommend?.rewardNum ?: 0
                            message = recommend?.signTips
                            onDismiss = { rewardsViewModel.requestMissionPage() }
                        }.show(childFragmentManager, "CheckInSuccessDialog")
                    }
                    is ErrorState -> UiUtils.showToast(requireContext(), (resource.state as ErrorState).desc)
                    else -> {
                    }
                }
            }
        )
        // A finished mission reloads the page.
        disposables.add(
            rewardsViewModel.shareInfoTrigger.observeOn(AndroidSchedulers.mainThread()).subscribe {
                val resource = it as Resource<*>
                if (resource.state == SuccessState) {
                    rewardsViewModel.requestMissionPage()
                } else if (resource.state is ErrorState) {
                    UiUtils.showToast(requireContext(), (resource.state as ErrorState).desc)
                }
            }
        )
        // The next step on offer, also drawn by RewardDialog.
        disposables.add(
            missionViewModel.resultSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                @Suppress("UNCHECKED_CAST")
                currentAd = it as Pair<AdMissionType, Any?>
                missionViewModel.state?.let { group -> controller.refreshAdsGroup(group) }
            }
        )
    }

    /** The point wall's offerwall; OfferwallPlacementListener shows it once loaded. */
    private fun openOfferwall(pointWall: PointWall) {
        Tapjoy.setActivity(requireActivity())
        offerwallLoading = true
        loadingDialog.show()
        Tapjoy.getPlacement(pointWall.pointsAdsId, OfferwallPlacementListener(this, 1)).requestContent()
    }

    fun showBenefitAd(item: BenefitItem) {
        currentAd = Pair(AdMissionType(0), item)
        showAd("mission")
    }

    fun showAdsItemAd(item: AdsItem) {
        currentAd = Pair(AdMissionType(1), item)
        showAd(item.page)
    }

    private fun showAd(page: String) {
        if (adHost?.showAd(page) != true) {
            pendingAdScene = page
            mDialog.message = getString(R.string.brvah_loading)
            mDialog.show()
        }
    }

    override fun onAdDisplayed(adUnitId: String) {
        mDialog.dismiss()
    }

    override fun onRewardEarned(adUnitId: String, amount: Int) {
        if (adUnitId == "check_in" && !isBonusAd) {
            // The ad unlocked the check-in.
            mDialog.message = getString(R.string.mission_checking_in)
            mDialog.show()
            rewardsViewModel.signInAction.onNext(1)
            return
        }
        val (type, data) = currentAd
        if (type == AdMissionType(0)) {
            rewardsViewModel.finishMissionTrigger.onNext(data as BenefitItem)
            missionViewModel.onMissionFinished(0)
        } else if (type == AdMissionType(1)) {
            missionViewModel.onMissionFinished(1)
            rewardsViewModel.requestMissionPage()
        }
        RewardDialog().show(childFragmentManager, "RewardDialog")
    }

    override fun onLoadingStateUpdated(loadingState: LoadingState) {
    }

    override fun onAdDismissed(adUnitId: String) {
    }

    override fun onStateChanged(loadingState: LoadingState) {
    }

    override fun onExtrasReceived(extras: MutableMap<Any?, Any?>?) {
    }

    override fun onAdUnitStateChanged(adUnitId: String, loadingState: LoadingState) {
        // The ad the user waits for is shown once it has loaded; a failed load ends the wait.
        if (pendingAdScene != adUnitId) return
        if (loadingState == LoadingState.LOADED && adHost?.showAd(adUnitId) == true) {
            pendingAdScene = ""
            mDialog.dismiss()
        } else if (loadingState == LoadingState.FAILED) {
            pendingAdScene = ""
            mDialog.dismiss()
            UiUtils.showToast(requireContext(), getString(R.string.failed_to_load))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from login: the page is the user's now.
        if (requestCode == 111 && AppInjection.cacheSize > 0) {
            rewardsViewModel.requestMissionPage()
        }
    }

    override fun getScreenUrl(): String = "lottery"

    override fun getTrackProperties(): JSONObject = JSONObject().apply { put("\$title", "lottery") }
}

/** The mission requests read the benefits, user and share repositories. */
private object MissionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MissionViewModel(AppInjection.browseStore, AppInjection.taskStore, AppInjection.userStore) as T
}
