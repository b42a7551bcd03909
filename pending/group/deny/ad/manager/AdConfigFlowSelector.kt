/*
 * Ignores the Boolean and returns the ads config fetch as a Completable source; the cast throws if
 * the repository is not an AdsDataRepository.
 */
package group.deny.ad.manager

import group.deny.ad.core.AdsDataRepository
import io.reactivex.CompletableSource
private object AdConfigFlowSelector : (Boolean) -> CompletableSource {
    override fun invoke(it: Boolean): CompletableSource {
        val appConfigRepository = AdmobManager.adsRepository
        return (appConfigRepository as AdsDataRepository).configStore().fetchAdsConfig()
    }
}
