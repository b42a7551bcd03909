/*
 * Converts one StoreRecommendModel to StoreRecommend by delegating entirely to
 * ModelMappersKt.mapStoreRecommend, with no logic of its own.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.util.ModelMappersKt
import app.model.StoreRecommend

object RefreshRecommendMapper : (StoreRecommendModel) -> StoreRecommend {
    override fun invoke(recommend: StoreRecommendModel): StoreRecommend {
        return ModelMappersKt.mapStoreRecommend(recommend)
    }
}
