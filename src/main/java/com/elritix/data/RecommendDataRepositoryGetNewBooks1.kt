/*
 * Maps a list of store recommendation models, one to one and in order, to StoreRecommend objects
 * through mapStoreRecommend.
 */
package com.elritix.data

import app.model.StoreRecommend
import app.util.ModelMappersKt
import com.elritix.data.network.model.StoreRecommendModel

internal object RecommendDataRepositoryGetNewBooks1 :
    (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(list: List<StoreRecommendModel>): List<StoreRecommend> {
        return list.map { ModelMappersKt.mapStoreRecommend(it) }
    }

}
