package com.elritix.data

import app.model.BookRewardRanking
import util.mapBookReward
import com.elritix.data.network.model.FanRanksListModel

object BookRewardRankingMapper : (FanRanksListModel) -> BookRewardRanking {
    /**
     * Rewards are converted per item; both counts pass through unchanged.
     */
    override fun invoke(it: FanRanksListModel) =
        BookRewardRanking(it.list.map { it.mapBookReward() }, it.rewardNum, it.fuzzyRewardNum)
}
