/*
 * Handles success in the reward claim chain by pairing rewardSubject's current list, which may be
 * null, with the claimed item.
 */
package com.velnolor.app.ui.reader

import app.model.BenefitItem
import resource.Resource

internal class AddRewardActionSuccess(private val viewModel: RewardsViewModel) : (Resource<BenefitItem>) -> Unit {

    override fun invoke(resource: Resource<BenefitItem>) {
        // data!! throws if the Resource carries no data.
        viewModel.addRewardActionSubject.onNext(
            Resource.success(viewModel.rewardSubject.value to resource.data!!)
        )
    }
}
