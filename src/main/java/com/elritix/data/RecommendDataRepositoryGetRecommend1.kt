/*
 * Maps a RecommendModel to Recommend by delegating entirely to the shared mapRecommend mapper.
 */
package com.elritix.data

import app.model.Recommend
import app.util.ModelMappersKt
import com.elritix.data.network.model.RecommendModel

internal object RecommendDataRepositoryGetRecommend1 : (RecommendModel) -> Recommend {
    override fun invoke(it: RecommendModel): Recommend {
        return ModelMappersKt.mapRecommend(it)
    }
}
