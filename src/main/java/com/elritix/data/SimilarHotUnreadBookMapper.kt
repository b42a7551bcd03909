/*
 * Exposes ModelMappersKt.mapRecentCollect as a RecentCollectModel-to-RecentCollect function object
 * with no added logic.
 */
package com.elritix.data

import app.model.RecentCollect
import app.util.ModelMappersKt
import com.elritix.data.network.model.RecentCollectModel

internal object SimilarHotUnreadBookMapper : (RecentCollectModel) -> RecentCollect {
    override fun invoke(model: RecentCollectModel): RecentCollect = ModelMappersKt.mapRecentCollect(model)
}
