/*
 * A function object that maps an AdsConfigsModel to an AdsConfig by passing it straight to
 * ModelMappersKt.mapAdsConfigs.
 */
package com.elritix.data

import model.AdsConfig
import app.util.ModelMappersKt
import com.elritix.data.network.model.AdsConfigsModel

private object AdsDataRepositoryFetchAdsConfigForBook1 : ((AdsConfigsModel) -> AdsConfig) {
    override fun invoke(it: AdsConfigsModel): AdsConfig {
        return ModelMappersKt.mapAdsConfigs(it)
    }
}
