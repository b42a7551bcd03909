/*
 * Builds a BookRewardRanking from a fan-rank list, mapping each entry through mapBookReward and
 * passing both reward counts through.
 */
package com.elritix.data

import app.model.BookRewardRanking
import app.util.ModelMappersKt
import com.elritix.data.network.model.FanRanksListModel

object BookRewardRankingMapper : (FanRanksListModel) -> BookRewardRanking {
    override fun invoke(it: FanRanksListModel) =
        BookRewardRanking(it.list.map { ModelMappersKt.mapBookReward(it) }, it.rewardNum, it.fuzzyRewardNum)
}
