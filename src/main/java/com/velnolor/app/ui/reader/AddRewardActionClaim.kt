/*
 * Second step of claiming a reusable benefit: it calls requestReuseBenefits for the captured item
 * and, on success, updates rewardSubject.
 */
package com.velnolor.app.ui.reader

import app.model.Message2
import io.reactivex.Single
import app.model.BenefitItem
import io.reactivex.SingleSource
import resource.Resource

internal class AddRewardActionClaim(private val viewModel: RewardsViewModel, private val benefitItem: BenefitItem) :
    (Resource<BenefitItem>) -> SingleSource<Resource<BenefitItem>> {

    override fun invoke(it: Resource<BenefitItem>): SingleSource<Resource<BenefitItem>> {
        // The incoming Resource is ignored and the captured benefitItem supplies the id. Errors
        // are not caught here, so they reach the subscriber.
        return (viewModel.rewardRepository.requestReuseBenefits(benefitItem.id) as Single<Message2>)
            .map(AddRewardActionItemResource(benefitItem))
            .doOnSuccess(AddRewardActionUpdate(viewModel, benefitItem))
    }
}
