package group.deny.ad.manager

import group.deny.ad.core.AdsDataRepository
import nd.c_2

private object AdConfigFlowSelector : (Boolean) -> c_2<*> {
    override fun invoke(it: Boolean): c_2<*> {
        val appConfigRepository = AdmobManager.adsRepository
        // The Boolean is ignored; every call returns fetchAdsConfig's result.
        return (appConfigRepository as AdsDataRepository).configStore().fetchAdsConfig()
    }
}
