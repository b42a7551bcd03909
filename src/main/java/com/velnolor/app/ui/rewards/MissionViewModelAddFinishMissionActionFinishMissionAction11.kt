/*
 * Ignores the finish response and returns Resource.success holding the item captured when the
 * request was built.
 */
package com.velnolor.app.ui.rewards

import app.model.BenefitItem
import app.model.Message2
import resource.Resource

class MissionViewModelAddFinishMissionActionFinishMissionAction11(
    private val item: BenefitItem,
) : Function1<Message2, Resource<BenefitItem>> {
    override fun invoke(it: Message2): Resource<BenefitItem> {
        return Resource.success(item)
    }
}
