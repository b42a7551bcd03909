/*
 * Discards the Message2 reply and returns a success Resource that holds the captured BenefitItem,
 * so later steps keep the item.
 */
package com.velnolor.app.ui.reader

import app.model.BenefitItem
import app.model.Message2
import resource.Resource

internal class AddRewardActionItemResource(
    private val benefitItem: BenefitItem,
) : (Message2) -> Resource<BenefitItem> {

    override fun invoke(it: Message2): Resource<BenefitItem> = Resource.success(benefitItem)
}
