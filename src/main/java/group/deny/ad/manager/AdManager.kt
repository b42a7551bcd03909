package group.deny.ad.manager

import android.content.Context
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.AdsRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import store.AdsStore

/**
 * The app's one ad set-up: the ad config repository (installed by AppInjection.init) and the
 * AdMob ad cache. The configs are fetched again for each user, on a new day and when the VIP state
 * changes (VIP users are shown fewer ads).
 */
object AdManager {
    lateinit var adsRepository: AdsRepository

    /** True until registerAdmobManager has run. */
    @JvmStatic
    var registerPending = true

    /** The AdMob ad cache and loader. */
    @JvmStatic
    val adManager: group.deny.ad.admob.AdManager by lazy(AdmobAdManagerFactory)

    /** The ad data sources, which know the current user. */
    @JvmStatic
    val userProvider: AdsStore
        get() = (adsRepository as AdsDataRepository).dependencies

    /** Fetches the configs again each time the signed-in user changes. */
    @JvmStatic
    val adsConfigObserver: Observer<Any> = object : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: Any) {
            refreshConfigs()
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    @JvmStatic
    fun initialize(context: Context) {
        adManager.initialize(context)
    }

    /** The configs count shows per day: a new day (or a reward that asks for it) fetches them again. */
    @JvmStatic
    fun notifyIfNewDay() {
        refreshConfigs()
    }

    /** After a VIP purchase the server sends the VIP user's configs. */
    @JvmStatic
    fun refreshVipState() {
        refreshConfigs()
    }

    private fun refreshConfigs() {
        adsRepository.fetchAdsConfig()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
