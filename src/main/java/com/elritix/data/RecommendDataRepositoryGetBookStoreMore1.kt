/*
 * Maps a store recommendation network model to StoreRecommend by delegating entirely to the shared
 * mapStoreRecommend mapper.
 */
package com.elritix.data

import app.model.StoreRecommend
import app.util.ModelMappersKt
import com.elritix.data.network.model.StoreRecommendModel

internal object RecommendDataRepositoryGetBookStoreMore1 :
    (StoreRecommendModel) -> StoreRecommend {
    override fun invoke(it: StoreRecommendModel): StoreRecommend {
        return ModelMappersKt.mapStoreRecommend(it)
    }
}
