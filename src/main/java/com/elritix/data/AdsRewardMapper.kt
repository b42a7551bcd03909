/*
 * Wraps the model's reward value in an AdsReward, with no other conversion.
 */
package com.elritix.data

import app.model.AdsReward
import com.elritix.data.network.model.AdsRewardModel

object AdsRewardMapper : (AdsRewardModel) -> AdsReward {
    override fun invoke(model: AdsRewardModel): AdsReward = AdsReward(model.reward)
}
