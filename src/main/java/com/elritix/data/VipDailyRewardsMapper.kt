/*
 * Copies id, title, received and description from a VipDailyRewardsModel into VipDailyRewards,
 * renaming desc to rewardDesc.
 */
package com.elritix.data

import app.model.VipDailyRewards
import com.elritix.data.network.model.VipDailyRewardsModel

internal object VipDailyRewardsMapper : (VipDailyRewardsModel) -> VipDailyRewards {
    override fun invoke(model: VipDailyRewardsModel): VipDailyRewards {
        return VipDailyRewards(
            id = model.id,
            title = model.title,
            rewardDesc = model.desc,
            received = model.received
        )
    }
}
