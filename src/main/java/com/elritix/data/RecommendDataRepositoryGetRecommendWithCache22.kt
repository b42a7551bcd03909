/*
 * Maps a Recommend2Model to Recommend2 through the shared mapRecommend2 mapper and changes nothing
 * itself.
 */
package com.elritix.data

import app.model.Recommend2
import app.util.ModelMappersKt
import com.elritix.data.network.model.Recommend2Model

internal object RecommendDataRepositoryGetRecommendWithCache22 :
    (Recommend2Model) -> Recommend2 {
    override fun invoke(it: Recommend2Model): Recommend2 {
        return ModelMappersKt.mapRecommend2(it)
    }
}
