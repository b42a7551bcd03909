/*
 * Maps each StoreRecommendModel to StoreRecommend through ModelMappersKt.mapStoreRecommend, in
 * order, without shuffling the books of "tj" sections.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.util.ModelMappersKt
import app.model.StoreRecommend

object StoreRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(recommends: List<StoreRecommendModel>): List<StoreRecommend> {
        return recommends.map { ModelMappersKt.mapStoreRecommend(it) }
    }
}
