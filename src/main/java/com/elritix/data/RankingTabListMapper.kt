/*
 * Converts a RankingTabListModel into the model.RankingTabList type by passing it whole to
 * ModelMappersKt.mapRankingTabList.
 */
package com.elritix.data

import app.util.ModelMappersKt
import model.RankingTabList
import com.elritix.data.network.model.RankingTabListModel

object RankingTabListMapper : (RankingTabListModel) -> RankingTabList {
    override fun invoke(model: RankingTabListModel): RankingTabList {
        return ModelMappersKt.mapRankingTabList(model)
    }
}
