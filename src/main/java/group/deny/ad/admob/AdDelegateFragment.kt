/*
 * Shows full-screen ads for the pages named in the fragment's arguments and relays ad, config and
 * reward events to registered AdStateListener callbacks. In onAttach it observes the ad manager's
 * four LiveData states and the view model's reward and config subjects, so it must be attached
 * before events flow. A rewarded show ends in showAdOrInvoke, which lowers the page's show count
 * and asks the view model for the reward. The view model's reward emission then reaches callbacks
 * as onRewardEarned. onDetach drops every callback and subscription.
 */
package group.deny.ad.admob

import android.content.Context
import android.text.format.DateUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.velnolor.app.ui.library.LibraryViewModelFactory
import group.deny.ad.manager.AdManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Shows ads for the pages passed in its arguments and forwards ad state to the registered callbacks.
 *
 * [onAttach] is called before [onCreate].
 */
class AdDelegateFragment : Fragment() {
    /**
     * Holds the Rx subscriptions made in onAttach so onDetach can dispose them together.
     */
    private val disposable by lazy { CompositeDisposable() }
    val adManager: AdmobManager by lazy { AdManager.adManager }
    private val viewModel: AdsDelegateViewModel by viewModels {
        LibraryViewModelFactory(pages, 1)
    }
    private val adRepo by lazy { AdManager.adsRepository }
    /**
     * Reads the list stored under "pages" by createAdDelegateFragment; an empty list when the key
     * or arguments are missing.
     */
    private val pages by lazy { arguments?.getStringArrayList("pages") ?: arrayListOf() }
    private val pageAdReadyState by lazy { mutableMapOf<String, LoadingState>() }
    /**
     * Exposed as a plain field for Java callers; only addCallback filters duplicates, so a direct
     * add can register a listener twice.
     */
    @JvmField
    val callbacks = mutableListOf<AdStateListener>()

    public fun addCallback(adInteractionCallback: AdStateListener) {
        // contains uses equals, so adding the same listener again does nothing.
        if (!callbacks.contains(adInteractionCallback)) {
            callbacks.add(adInteractionCallback)
        }
    }

    /**
     * Maps the page to its ad unit, then looks in that unit's cache for a ready ad whose page
     * config allows a show. For example, with showInterval 30 and a last show 20 seconds ago,
     * 20000 < 30000 ms, so nothing counts yet.
     */
    fun hasAvailableAd(page: String): Boolean {
        val adId = adManager.pageAdIds[page]
        if (adId.isNullOrEmpty()) {
            return false
        }

        val list = adManager.adCacheById[adId] ?: return false
        // Ready ads only count when the page's show interval has passed and shows are left
        val size = list.count { state ->
            if (!state.isReady()) {
                return@count false
            }
            // A page without a config never counts as available, even with a ready ad.
            val config = adManager.adConfigMap[page] ?: return@count false
            // Any showNum other than zero passes, negative values included.
            System.currentTimeMillis() - config.lastShowTime >= config.showInterval * 1000L &&
                config.showNum != 0
        }
        return size > 0
    }

    /** True when a ready ad is cached for the page's ad unit; the caller checks interval and limit. */
    fun isAdLoaded(page: String): Boolean {
        val adId = adManager.pageAdIds[page] ?: return false
        return adManager.adCacheById[adId]?.any { it.isReady() } == true
    }

    /** hasAvailableAd, under the name the reader asks before counting pages for an ad. */
    fun isAdEnabled(page: String): Boolean = hasAvailableAd(page)

    /**
     * True only when a "check_in" config exists and AdmobManager.isExpired accepts it.
     */
    fun isCheckInAvailable(): Boolean {
        val getRewardByAdCB = adManager.adConfigMap["check_in"]
        return (getRewardByAdCB != null && AdmobManager.isExpired(getRewardByAdCB))
    }

    fun showAd(page: String): Boolean {
        // Returns true once a state is found, even when its ad object is null and nothing is
        // shown.
        val adState = adManager.getAdStateForPage(
            page,
            true
        ) ?: return false

        when (adState) {
            is RewardedAdState -> {
                val rewardedAd = adState.rewardedAd
                if (rewardedAd != null) {
                    // The user id and page travel with the reward for server-side verification.
                    val options = ServerSideVerificationOptions.Builder()
                        .setUserId(AdManager.userProvider.getUserId().toString())
                        .setCustomData(page)
                        .build()
                    rewardedAd.setServerSideVerificationOptions(options)
                    rewardedAd.setFullScreenContentCallback(AdListenerAdapter(this, page, 1))
                    // Reward callback: a null callback makes showAdOrInvoke request the reward and
                    // lower the show count.
                    rewardedAd.show(requireActivity()) { showAdOrInvoke(page, null) }
                }
            }
            is InterstitialAdState -> {
                val interstitialAd = adState.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(AdListenerAdapter(this, page, 0))
                    interstitialAd.show(requireActivity())
                }
                // Interstitials lower the count straight after show is called, even when the ad
                // object is null.
                decrementAdConfigShowNum(page)
            }
        }

        return true
    }

    fun decrementAdConfigShowNum(page: String) {
        viewModel.viewModelScope.launch { viewModel.decrementAdConfigShowNum(page) }
    }

    /**
     * The argument is used as an adConfigMap key, and showAd passes the page. The count is lowered
     * even for an empty key, which skips the reward and callback. A missing config sends 0 for
     * both reward id and type.
     */
    fun showAdOrInvoke(adUnitId: String, callback: (() -> Unit)?) {
        decrementAdConfigShowNum(adUnitId)
        if (adUnitId.isNotEmpty()) {
            if (callback == null) {
                viewModel.getRewardByAd(
                    adManager.adConfigMap[adUnitId]?.rewardId ?: 0,
                    adManager.adConfigMap[adUnitId]?.rewardType ?: 0
                )
            } else {
                callback.invoke()
            }
        }
    }

    fun dispatchAdEvent(page: String) {
        callbacks.forEach {
            it.onAdEvent(page)
        }
    }

    /**
     * LiveData observers are bound to this fragment's lifecycle and are removed when it is
     * destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pages.forEach { pageAdReadyState[it] = LoadingState.NONE }

        adManager.interstitialState.observe(this, {
            val configMap = adManager.adConfigMap
            // When the stored config time is not today, the day rollover runs before the config
            // map goes to callbacks.
            if (!DateUtils.isToday(adRepo.getLastConfigTime())) {
                AdManager.notifyIfNewDay()
            }
            callbacks.forEach {
                it.onExtrasReceived(configMap)
            }
        })

        // Each rewarded emission destructures into placement and state.
        adManager.rewardedState.observe(this, { (placement, state) ->
            callbacks.forEach {
                it.onAdUnitStateChanged(placement, state)
            }
        })

        adManager.bannerState.observe(this, { data ->
            callbacks.forEach {
                it.onStateChanged(data)
            }
        })

        adManager.nativeState.observe(this, { data ->
            callbacks.forEach {
                it.onLoadingStateUpdated(data)
            }
        })

        // Observed on the main thread, so listeners run on the UI thread. A reward with rewardNum
        // 0 and bonusNum 5 reports 5, and rewardNum 3 reports 3.
        viewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { reward ->
                // Falls back to the second amount when the first one is zero
                val result = reward.rewardNum.takeIf { it != 0 } ?: reward.bonusNum
                callbacks.forEach {
                    it.onRewardEarned(reward.rewardType, result)
                }
                if (reward.refreshConfig) {
                    AdManager.notifyIfNewDay()
                }
            }
            .subscribe()
            .let {
                // Kept in the composite so onDetach ends it.
                disposable.add(it)
            }

        // Each config from the view model starts an ad load on the main thread.
        viewModel.configSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { config ->
                adManager.loadAdForConfig(config)
            }
            .subscribe()
            .let {
                disposable.add(it)
            }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks.clear()
        // clear disposes the subscriptions but keeps the composite usable, so a later onAttach can
        // add new ones.
        disposable.clear()
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Shows the ready ad of scene on host (showAd); false when none is ready. */
        @JvmStatic
        fun showRewardedAd(host: AdDelegateFragment, scene: String): Boolean = host.showAd(scene)

        /** The same, under the name the reward screens call. */
        @JvmStatic
        fun showAd(host: AdDelegateFragment, page: String): Boolean = host.showAd(page)

        /** The ad host for the given pages (the "pages" argument). */
        @JvmStatic
        fun createAdDelegateFragment(pages: ArrayList<String>): AdDelegateFragment =
            AdDelegateFragment().apply {
                // Uses the same "pages" key that the lazy pages property reads.
                arguments = android.os.Bundle().apply { putStringArrayList("pages", pages) }
            }

        /** The full-screen ad callbacks' way in: tells this fragment's callbacks the ad is gone. */
        @JvmStatic
        fun notifyCallbacks(fragment: AdDelegateFragment, adUnitId: String) {
            fragment.dispatchAdEvent(adUnitId)
        }
    }
}
