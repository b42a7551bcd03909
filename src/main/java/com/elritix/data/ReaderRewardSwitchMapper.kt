/*
 * Maps the welfare-center model's three fixed slots, first, second and third, to ReaderReward
 * values of name and enabled flag, wrapped in a ReaderRewardSwitch.
 */
package com.elritix.data

import app.model.ReaderReward
import app.model.ReaderRewardSwitch
import com.elritix.data.network.model.ReaderWelfareCenterModel

object ReaderRewardSwitchMapper : (ReaderWelfareCenterModel) -> ReaderRewardSwitch {
    override fun invoke(model: ReaderWelfareCenterModel): ReaderRewardSwitch {
        // Named arguments keep each slot in its matching field regardless of parameter order.
        return ReaderRewardSwitch(
            first = ReaderReward(model.first.name, model.first.enabled),
            second = ReaderReward(model.second.name, model.second.enabled),
            third = ReaderReward(model.third.name, model.third.enabled)
        )
    }
}
