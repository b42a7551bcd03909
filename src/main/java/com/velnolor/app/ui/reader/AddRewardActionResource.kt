/*
 * Maps the finishReuseBenefits reply to a success Resource that carries the captured BenefitItem
 * and drops the Message2 content.
 */
package com.velnolor.app.ui.reader

import app.model.BenefitItem
import app.model.Message2
import resource.Resource

internal class AddRewardActionResource(
    private val benefitItem: BenefitItem,
) : (Message2) -> Resource<BenefitItem> {

    override fun invoke(it: Message2): Resource<BenefitItem> {
        return Resource.success(benefitItem)
    }
}
