/*
 * Forwards each mission-request Resource, success or error, to the view model's userTrigger.
 */
package com.velnolor.app.ui.rewards

import app.model.BenefitItem
import resource.Resource

internal class MissionViewModelAddMissionActionDisposable2(
    private val viewModel: MissionViewModel,
) : Function1<Resource<BenefitItem>, Unit> {
    override fun invoke(it: Resource<BenefitItem>) {
        viewModel.userTrigger.onNext(it)
    }
}
