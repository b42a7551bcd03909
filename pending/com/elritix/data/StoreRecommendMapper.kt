package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import mapping.mapStoreRecommend
import app.model.StoreRecommend

object StoreRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(recommends: List<StoreRecommendModel>): List<StoreRecommend> {
        // There is no shuffling here, so order stays as received, even for "tj" sections.
        return recommends.map { it.mapStoreRecommend() }
    }
}
