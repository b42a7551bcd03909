/*
 * Maps each StoreRecommendModel through ModelMappersKt.mapStoreRecommend, keeping list order and
 * size, so an empty input gives an empty list.
 */
package com.elritix.data

import app.model.StoreRecommend
import app.util.ModelMappersKt
import com.elritix.data.network.model.StoreRecommendModel

internal object VipRecommendsMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(models: List<StoreRecommendModel>): List<StoreRecommend> {
        return models.map {
            ModelMappersKt.mapStoreRecommend(it)
        }
    }
}
