/*
 * Drives the account ("mine") screen: it fills in the header, the balances, the language label and
 * two motion menu lists, turns view taps into throttled click streams, and shows the results that
 * the view models push. onViewCreated connects each view's clicks and each view model subject to a
 * handler object that takes this fragment, so the handlers reach the screen through its internal
 * members. onResume, which runs after onViewCreated, asks for fresh balances, an optional system
 * warning and the motion menu. Every subscription goes into a composite disposable, either the
 * fragment's own or the account view model's.
 */
package com.velnolor.app.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.material.imageview.ShapeableImageView
import com.velnolor.app.R
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import resource.Resource
import com.velnolor.app.ui.main.MainViewModel
import com.velnolor.app.ui.vip.VipActivity
import com.velnolor.app.ui.vip.VipBaseFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.SystemRepository
import com.elritix.data.UserDataRepository

import app.databinding.MineViewBinding
import com.velnolor.app.ui.payment.LoadingDialog
import app.model.MotionMenu
import com.elritix.domain.model.ActOperation
import util.DateUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.LocaleUtils
import group.deny.velnolor.injection.AppInjection

class MineFragment : VipBaseFragment<MineViewBinding>(), ScreenAutoTracker {

    /** The same VipInfoViewModel as VipBaseFragment's (one per owner), whose own field is private. */
    private val vipViewModel by lazy {
        // ViewModelProvider returns the instance already stored for this fragment and class, so
        // this reads the same object the base class created.
        ViewModelProvider(this, AppViewModelFactory)[VipInfoViewModel::class.java]
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment and not its views; the lazy
     * first access must come after attach.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(AccountCenterViewModel::class.java)
    }

    /**
     * 神策分析view model
     */
    internal val saViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Scoped to the activity, so this is the same MainViewModel instance that other fragments of
     * that activity get.
     */
    private val mMainViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Built on first access, which needs an attached context, so it must not be touched before
     * onAttach.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(this@MineFragment.requireContext()).apply {
            message = this@MineFragment.getString(R.string.loading_message)
        }
    }
    /**
     * Seven drawables read by position; entries 0, 1 and 5 are a transparent background, so those
     * positions show no visible icon.
     */
    internal val iconResIds = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_user_info_line,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_user_info_email
    )

    internal val motionMenuUpAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    internal val motionMenuDownAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    var scrollOffset = 0

    /** The loading dialog, as the share info's handler reads it. */
    val loadingDialog get() = mLoadingDialog

    var isLoggedIn: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineViewBinding {
        return MineViewBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))
    }

    fun getViewModel(): AccountCenterViewModel = mViewModel

    /**
     * Switches the header between the login prompt and the signed-in block; on logout it also
     * resets the three balance texts to "0" so a previous account's values are not left on screen.
     */
    fun updateLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            binding.header.loginLayout.visibility = View.GONE
            binding.header.clSignIn.visibility = View.VISIBLE
        } else {
            binding.header.loginLayout.visibility = View.VISIBLE
            binding.header.clSignIn.visibility = View.GONE
            binding.coinsValue.text = "0"
            binding.vouchersValue.text = "0"
            binding.gemsValue.text = "0"
        }
    }

    /**
     * Opens the VIP screen with the source "mine" and reports the entry to three analytics sinks;
     * the ?. skips the Sensors event while sensorsApi is null, but the other two events are still
     * logged.
     */
    fun trackVipEnterClick() {
        VipActivity.toMineVip(requireContext(), "mine")
        val properties = JSONObject().apply {
            put("position", "mine")
        }
        SensorsAnalytics.sensorsApi?.track("vip_enter_click", properties)
        SensorsAnalytics.mFbLogger.logEvent("mine_prime_click", null)
        SensorsAnalytics.mAnalytics.analytics.logEvent(null, "mine_prime_click")
    }

    /**
     * The "\$" escape makes the key the literal text $title, which is the screen title property
     * the Sensors SDK reads from a ScreenAutoTracker.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply { put("\$title", "mine") }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 coming back with RESULT_OK leads on to the VIP screen and its
        // tracking; cancelled or other results are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            trackVipEnterClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each onNext(1) is a trigger; the value itself carries nothing, and the two subjects ask
        // for the VIP balance and the account balance on each resume.
        vipViewModel.balanceRefreshSubject.onNext(1)
        val accountViewModel = getViewModel()
        accountViewModel.balanceSubject.onNext(1)
        // Request the system warning unless it was already closed today
        val systemRepository = accountViewModel.systemRepository as SystemRepository
        // The warning is fetched only when "show_mine_guide" is true and the close time stored
        // under this user's own key is not today, so closing it silences it for the rest of that
        // day for that user only.
        if (systemRepository.coreStore.preferences.getBoolean("show_mine_guide", false)) {
            val coreStore = systemRepository.coreStore
            val preferences = coreStore.preferences
            val userId = coreStore.currentUserId()
            if (!DateUtils.isToday(preferences.getLong("system_warn_close_time:$userId"))) {
                // The subscription is held by the view model's disposables, so it is tied to the
                // view model and not to this view.
                accountViewModel.disposables.add(
                    systemRepository.getSystemWarn()
                        .doOnSuccess { SystemWarnOnNext(accountViewModel)(it as ActOperation) }
                        .doOnError { SystemWarnOnError(accountViewModel)(it as Throwable) }
                        .subscribe()
                )
            }
        }
        // Resubscribe to the motion menu, dropping the previous subscription
        val menuViewModel = getViewModel()
        // CompositeDisposable.remove also disposes the old subscription; without this step each
        // resume would leave one more live menu subscription behind.
        menuViewModel.motionMenuDisposable?.let { menuViewModel.disposables.remove(it) }
        // The false argument is passed as is to getMotionMenu; each list it emits goes to
        // MotionMenuOnNext, which has the account view model.
        val motionMenuDisposable = (menuViewModel.userRepository as UserDataRepository).getMotionMenu(false)
            .doOnNext { MotionMenuOnNext(menuViewModel)(it as List<MotionMenu>) }
            .subscribe()
        menuViewModel.motionMenuDisposable = motionMenuDisposable
        menuViewModel.disposables.add(motionMenuDisposable)
        // A user id of zero or below counts as logged out, so the header and balances are reset on
        // each resume until a user id is set.
        if (AppInjection.currentUserId() <= 0) {

            updateLoginState(false)

            binding.coinsValue.text = "0"
            binding.vouchersValue.text = "0"
            binding.gemsValue.text = "0"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first so that the binding and disposables from the base class exist
        // before the views are wired below.
        super.onViewCreated(view, savedInstanceState)
        val userLocale = AppInjection.getCurrentLocale()
        // Any language not matched below keeps this "English" default.
        var lang = "English"
        // For zh, an explicit script decides: "hans" gives Simplified and "hant" Traditional; with
        // no script, for example zh-HK, the country alone decides through
        // LocaleUtils.SIMPLIFIED_CHINESE_COUNTRIES.
        when (userLocale.language) {
            "zh" ->
                lang =
                if (userLocale.script.lowercase() == "hans") "简体中文"
                else if (userLocale.script.lowercase() == "hant") "繁體中文"
                else {
                    if (userLocale.country.uppercase() in LocaleUtils.SIMPLIFIED_CHINESE_COUNTRIES) "简体中文" else "繁體中文"
                }
            "fil", "tl" -> lang = "Filipino"
            "en" -> lang = "English"
            "fr" -> lang = "Français"
            "es" -> lang = "Español"
            "pt" -> lang = "Português"
            "id", "in" -> lang = "Indonesia"
            "th" -> lang = "ภาษาไทย"
            "ru" -> lang = "Русский"
            "vi" -> lang = "Tiếng Việt"
        }
        binding.languageText.text = lang
        binding.messageIcon.apply {
            setImageAssetsFolder("lottie_message/")
            setAnimation("lottie_message/lottie_home_message.json")
            // In Lottie a repeat count of -1 loops the animation with no end; the same holds for
            // the rewards icon below.
            repeatCount = -1
        }
        binding.earnRewardsIcon.apply {
            setImageAssetsFolder("lottie_rewards/")
            setAnimation("lottie_rewards/lottie_home_rewards.json")
            repeatCount = -1
        }
        binding.motionMenuUp.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = motionMenuUpAdapter
        }
        // The second argument tells the shared click listener which source was tapped: the upper
        // menu passes 0 and the lower menu passes 1, and the recommend banner below also passes 0.
        motionMenuUpAdapter.setOnItemClickListener(MineBannerClickListener(this, 0))
        binding.motionMenuDown.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = motionMenuDownAdapter
        }
        motionMenuDownAdapter.setOnItemClickListener(MineBannerClickListener(this, 1))

        binding.mineScroll.setScrollListener(MineFragmentListener(this))
        binding.mineRecommendBanner.setOnItemClickListener(MineBannerClickListener(this, 0))

        // throttleFirst lets the first tap through and drops any other tap in the next 300 ms;
        // taps at 0, 100 and 350 ms give two events, at 0 and 350.
        val mHeaderView = binding.header.clSignIn.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMHeaderView1(this)(it) }
        val mSignIn = binding.header.signIn.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentSignInListener(this)(it) }
        val mBalanceDetail = binding.balanceDetail.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMBalanceDetail1(this)(it) }
        // Gems and voucher taps are merged before throttling, so they share one 300 ms window and
        // open the same handler.
        val mClickGems = Observable.merge(binding.clickGems.clicks(), binding.clickVoucher.clicks())
            .throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMClickGems1(this)(it) }
        val mClickCoin = binding.clickCoin.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMClickCoin1(this)(it) }
        val mRecharge = binding.recharge.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMRecharge1(this)(it) }
        disposables.add(binding.earnRewardsLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext { MineFragmentEarnRewardsListener(this)(it) }.subscribe())
        val mMessage = binding.messageLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMMessage1(this)(it) }
        val mActivity = binding.activityLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMActivity1(this)(it) }
        val mShare = binding.share.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMShare1(this)(it) }
        val mHelpCenter = binding.helpCenter.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMHelpCenter1(this)(it) }
        val mSetting = binding.setting.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerMSetting1(this)(it) }
        val rating = binding.rating.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentRatingListener(this)(it) }
        val balanceTip = binding.balanceTip.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerBalanceTip1(this)(it) }
        val language = binding.language.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentEnsureListenerLanguage1(this).invoke(Unit) }
        val vip = binding.mineVipRoot.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe { MineFragmentVipListener(this)(it) }
        disposables.addAll(
            mHeaderView,
            mActivity,
            mRecharge,
            mMessage,
            mShare,
            mSignIn,
            mClickGems,
            mClickCoin,
            mHelpCenter,
            mSetting,
            rating,
            balanceTip,
            mBalanceDetail,
            language,
            vip
        )
        // hide() exposes each subject only as an Observable, so this screen can listen but cannot
        // emit; observeOn moves each handler onto the main thread, where views may be changed.
        disposables.add(
            adStatusSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { SetUpVipFunction(this)(it) }
        )
        disposables.add(
            getViewModel().userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { MineFragmentUserHandler(this)(it as app.model.UserInfo) }
        )
        disposables.add(
            mMainViewModel.channelSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
        )
        disposables.add(
            getViewModel().historySubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { MineFragmentUserHistoryHandler(this)(it as List<app.model.UserInfo>) }
        )
        disposables.add(
            getViewModel().vipProductSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { MineFragmentActOperationHandler(this)(it as app.model.ActOperationResult) }
        )
        disposables.add(
            getViewModel().actSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { }
                .subscribe()
        )
        disposables.add(
            getViewModel().actOperationSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { MineFragmentMotionMenuHandler(this)(it as List<MotionMenu>) }
        )
        disposables.add(
            getViewModel().vipInfoSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { MineFragmentShareInfoHandler(this)(it as Resource<*>) }
        )
    }

    override fun getScreenUrl(): String = "mine"

    class MotionMenuAdapter :
        BaseQuickAdapter<MotionMenu, BaseViewHolder>(R.layout.user_center_motion_menu_item) {
        /**
         * Binds one menu row: the icon is loaded by Glide with a grey color while loading and on
         * failure, and showType picks which badge is visible.
         */
        override fun convert(helper: BaseViewHolder, item: MotionMenu) {
            val icon = helper.getView<ImageView>(R.id.motion_menu_icon)
            val redDot = helper.getView<ImageView>(R.id.motion_menu_red_dot)
            val textBg = helper.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)
            Glide.with(icon)
                .load(item.icon)
                .placeholder(R.color.color_E8E6E6)
                .error(R.color.color_E8E6E6)
                .into(icon)

            // showType 1 shows only the red dot; 2 or 3 show the message text and its background
            // with showValue; any other value hides all three.
            helper.setText(R.id.motion_menu_title, item.title)
                .setVisible(R.id.motion_menu_message_text, item.showType == 2 || item.showType == 3)
                .setVisible(R.id.motion_menu_message_text_bg, item.showType == 2 || item.showType == 3)
                .setVisible(R.id.motion_menu_red_dot, item.showType == 1)
                .setText(R.id.motion_menu_message_text, item.showValue)
            // When showType is 1, 2 or 3, showColor must be a string that Color.parseColor
            // accepts, such as "#FF0000", or parseColor throws IllegalArgumentException.
            val bgColor = item.showColor
            if (item.showType == 1) redDot.setBackgroundColor(Color.parseColor(bgColor))
            else if (item.showType == 2 || item.showType == 3) textBg.setBackgroundColor(Color.parseColor(bgColor))
        }
    }

    companion object {
        const val defaultValue = 0

        /** The fragment's binding, for the scroll view's top-bar toggle (only while its view exists). */
        @JvmStatic
        fun requireBinding(fragment: MineFragment): MineViewBinding = fragment.binding!!
    }


}
