/*
 * Copies a network reward model field by field into an AdRewardResult, renaming page to
 * advertisPage; it holds no state.
 */
package group.deny.ad.core

import group.deny.ad.core.network.AdRewardModel
import rc.AdRewardResult

private object AdRewardModelToResult : Function1<AdRewardModel, AdRewardResult> {
    override operator fun invoke(it: AdRewardModel) = AdRewardResult(
        desc = it.desc,
        reward = it.reward,
        propsReward = it.propsReward,
        msg = it.msg,
        isUpdateVersion = it.isUpdateVersion,
        advertisPage = it.page
    )
}
