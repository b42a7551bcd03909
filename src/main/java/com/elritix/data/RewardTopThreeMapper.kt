package com.elritix.data

import app.model.RewardTopThree
import app.model.RewardTopThreeItem
import com.elritix.data.network.model.RewardTopThreeModel

class RewardTopThreeMapper(private val bookId: Int) :
    (RewardTopThreeModel) -> RewardTopThree {

    override fun invoke(it: RewardTopThreeModel): RewardTopThree {
        it.toString()
        // Items keep the server's order. The totals come from the model and are not summed from
        // the list.
        return RewardTopThree(
            it.list.map {
                RewardTopThreeItem(
                    avatarUrl = it.avatarUrl,
                    name = it.name,
                    num = it.num,
                    userId = it.userId
                )
            },
            rewardNum = it.rewardNum,
            fuzzyRewardNum = it.fuzzyRewardNum
        )
    }


}
