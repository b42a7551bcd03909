/*
 * Forwards each finish-mission Resource, success or error, to the view model's shareInfoTrigger.
 */
package com.velnolor.app.ui.rewards

import app.model.BenefitItem
import resource.Resource

class MissionViewModelAddFinishMissionActionFinishMissionAction2(
    private val viewModel: MissionViewModel,
) : Function1<Resource<BenefitItem>, Unit> {
    override fun invoke(it: Resource<BenefitItem>) {
        viewModel.shareInfoTrigger.onNext(it)
    }
}
