/*
 * Builds a RewardTopThree from the network model. It maps each list entry's num, userId, avatarUrl
 * and name into a RewardTopThreeItem in a new ArrayList, then copies the exact and fuzzy reward
 * totals.
 */
package com.elritix.data

import app.model.RewardTopThree
import app.model.RewardTopThreeItem
import com.elritix.data.network.model.RewardTopThreeModel

class RewardTopThreeMapper(private val bookId: Int) :
    (RewardTopThreeModel) -> RewardTopThree {

    override fun invoke(it: RewardTopThreeModel): RewardTopThree {
        it.toString()
        return RewardTopThree(
            it.list.mapTo(ArrayList()) {
                RewardTopThreeItem(
                    it.num,
                    it.userId,
                    it.avatarUrl,
                    it.name
                )
            },
            it.rewardNum,
            it.fuzzyRewardNum
        )
    }


}
