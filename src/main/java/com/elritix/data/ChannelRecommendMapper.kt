/*
 * Converts a SubRecommendModel to SubRecommend by passing it whole to
 * ModelMappersKt.mapSubRecommend, with no logic of its own.
 */
package com.elritix.data

import com.elritix.data.network.model.SubRecommendModel
import app.util.ModelMappersKt
import entity.SubRecommend

object ChannelRecommendMapper : (SubRecommendModel) -> SubRecommend {
    override fun invoke(subRecommend: SubRecommendModel): SubRecommend {
        return ModelMappersKt.mapSubRecommend(subRecommend)
    }
}
