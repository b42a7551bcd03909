package com.velnolor.app.ui.reader

import app.model.BenefitItem
import nd.a0_2
import resource.Resource

internal class AddRewardActionClaim(private val viewModel: RewardsViewModel, private val benefitItem: BenefitItem) :
    (Resource<BenefitItem>) -> a0_2<Resource<BenefitItem>> {

    /**
     * The incoming Resource is ignored. rewardSubject is patched only after the reuse request for
     * benefitItem.id succeeds.
     */
    override fun invoke(it: Resource<BenefitItem>): a0_2<Resource<BenefitItem>> {
        return viewModel.rewardRepository.requestReuseBenefits(benefitItem.id)
            .map(AddRewardActionItemResource(benefitItem))
            .doOnSuccess(AddRewardActionUpdate(viewModel, benefitItem))
    }
}
