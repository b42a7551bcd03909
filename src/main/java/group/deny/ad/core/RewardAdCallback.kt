/*
 * Ignores the reward model and only runs the dependencies' refreshCallback, doing nothing when it
 * is null.
 */
package group.deny.ad.core

import group.deny.ad.core.network.AdRewardModel

internal class RewardAdCallback(
    private val repository: AdsDataRepository
) : Function1<AdRewardModel, Unit> {
    override operator fun invoke(model: AdRewardModel) {
        repository.dependencies.refreshCallback?.invoke()
    }
}
