/*
 * Builds a TopicRecommend from a topic model, keeping its title and mapping each data entry, in
 * order, through mapStoreRecommend.
 */
package com.elritix.data

import app.model.TopicRecommend
import app.util.ModelMappersKt
import com.elritix.data.network.model.TopicRecommendModel

internal object RecommendDataRepositoryGetTopicRecommend1 :
    (TopicRecommendModel) -> TopicRecommend {
    override fun invoke(it: TopicRecommendModel): TopicRecommend {
        return TopicRecommend(
            title = it.title,
            list = it.data.map { ModelMappersKt.mapStoreRecommend(it) }
        )
    }

}
