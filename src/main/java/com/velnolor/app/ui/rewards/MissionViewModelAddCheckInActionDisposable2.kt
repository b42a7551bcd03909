/*
 * Receives each check-in Resource, clears the view model's stored disposable reference, then
 * forwards the result to missionTrigger.
 */
package com.velnolor.app.ui.rewards

import com.elritix.domain.model.DialogRecommend
import resource.Resource

class MissionViewModelAddCheckInActionDisposable2(
    private val viewModel: MissionViewModel,
) : Function1<Resource<DialogRecommend>, Unit> {
    override fun invoke(it: Resource<DialogRecommend>) {
        // The reference is only set to null here and is not disposed.
        if (viewModel.disposable != null) {
            viewModel.disposable = null
        }
        viewModel.missionTrigger.onNext(it)
    }
}
