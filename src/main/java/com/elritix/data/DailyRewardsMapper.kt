/*
 * Builds DailyRewards from the reward and premiumName of a DailyRewardsModel, passed positionally
 * in that order.
 */
package com.elritix.data

import app.model.DailyRewards
import com.elritix.data.network.model.DailyRewardsModel

internal object DailyRewardsMapper : (DailyRewardsModel) -> DailyRewards {
    override fun invoke(model: DailyRewardsModel): DailyRewards {
        return DailyRewards(
            model.reward,
            model.premiumName
        )
    }
}
