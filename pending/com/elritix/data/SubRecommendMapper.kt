package com.elritix.data

import com.elritix.data.network.model.SubRecommendModel
import mapping.mapSubRecommend
import model.SubRecommend

object SubRecommendMapper : (SubRecommendModel) -> SubRecommend {
    override fun invoke(subRecommend: SubRecommendModel): SubRecommend {
        // Delegates to mapSubRecommend, the same mapping ChannelRecommendMapper uses.
        return subRecommend.mapSubRecommend()
    }
}
