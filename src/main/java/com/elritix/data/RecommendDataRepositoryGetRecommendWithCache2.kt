/*
 * Maps a RecommendModel to Recommend through the shared mapRecommend mapper and changes nothing
 * itself.
 */
package com.elritix.data

import app.model.Recommend
import app.util.ModelMappersKt
import com.elritix.data.network.model.RecommendModel

internal object RecommendDataRepositoryGetRecommendWithCache2 :
    (RecommendModel) -> Recommend {
    override fun invoke(it: RecommendModel): Recommend {
        return ModelMappersKt.mapRecommend(it)
    }
}
