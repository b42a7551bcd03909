/*
 * Starts the claim of a reusable benefit: finishReuseBenefits runs first, and then
 * AddRewardActionClaim sends requestReuseBenefits for the same item.
 */
package com.velnolor.app.ui.reader

import app.model.Message2
import io.reactivex.Single
import app.model.BenefitItem
import io.reactivex.SingleSource
import resource.Resource

internal class AddRewardActionRequest(private val viewModel: RewardsViewModel) :
    (BenefitItem) -> SingleSource<Resource<BenefitItem>> {

    override fun invoke(benefitItem: BenefitItem): SingleSource<Resource<BenefitItem>> {
        return viewModel.rewardRepository
            .finishReuseBenefits(benefitItem.id).let { it as Single<Message2> }
            .map(AddRewardActionResource(benefitItem))
            .flatMap { AddRewardActionClaim(viewModel, benefitItem)(it) }
    }
}
