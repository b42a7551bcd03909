/*
 * Ignores the reuse response and returns Resource.success holding the item captured before the
 * request.
 */
package com.velnolor.app.ui.rewards

import app.model.BenefitItem
import app.model.Message2
import resource.Resource

internal class MissionViewModelAddMissionActionDisposable11(
    private val benefitItem: BenefitItem,
) : Function1<Message2, Resource<BenefitItem>> {
    override fun invoke(it: Message2): Resource<BenefitItem> {
        return Resource.success(benefitItem)
    }
}
