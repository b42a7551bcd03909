package com.elritix.data

import mapper.mapRankingTabList
import model.RankingTabList
import com.elritix.data.network.model.RankingTabListModel

/**
 * Leaves the conversion to mapRankingTabList and returns the same type as RankingTabListMapper2.
 */
object RankingTabListMapper : (RankingTabListModel) -> RankingTabList {
    override fun invoke(model: RankingTabListModel): RankingTabList {
        return model.mapRankingTabList()
    }
}
