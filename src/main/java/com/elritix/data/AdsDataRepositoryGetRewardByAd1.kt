/*
 * Maps an AdRewardModel to a newly constructed AdReward without reading any field of the input.
 */
package com.elritix.data

import model.AdReward
import com.elritix.data.network.model.AdRewardModel

private object AdsDataRepositoryGetRewardByAd1 : ((AdRewardModel) -> AdReward) {
    override fun invoke(it: AdRewardModel): AdReward {
        return AdReward()
    }
}
