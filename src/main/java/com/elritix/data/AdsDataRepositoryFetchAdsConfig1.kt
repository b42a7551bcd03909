/*
 * A function object that maps a network AdsConfigsModel to an AdsConfig by delegating entirely to
 * ModelMappersKt.mapAdsConfigs.
 */
package com.elritix.data

import model.AdsConfig
import app.util.ModelMappersKt
import com.elritix.data.network.model.AdsConfigsModel

private object AdsDataRepositoryFetchAdsConfig1 : ((AdsConfigsModel) -> AdsConfig) {
    override fun invoke(it: AdsConfigsModel): AdsConfig {
        return ModelMappersKt.mapAdsConfigs(it)
    }
}
