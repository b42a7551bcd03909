package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import mapping.mapStoreRecommend
import app.model.StoreRecommend

object RefreshRecommendMapper : (StoreRecommendModel) -> StoreRecommend {
    override fun invoke(recommend: StoreRecommendModel): StoreRecommend {
        // Maps one section at a time, with no "tj" shuffling applied.
        return recommend.mapStoreRecommend()
    }
}
