package com.elritix.data

import model.RecentCollect
import util.mapRecentCollect
import com.elritix.data.network.model.RecentCollectModel

/**
 * Delegates to the mapRecentCollect extension; nothing is changed here.
 */
internal object SimilarHotUnreadBookMapper : (RecentCollectModel) -> RecentCollect {
    override fun invoke(model: RecentCollectModel): RecentCollect = model.mapRecentCollect()
}
