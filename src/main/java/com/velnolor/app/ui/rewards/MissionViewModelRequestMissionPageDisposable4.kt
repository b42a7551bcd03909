/*
 * Forwards each MissionPage Resource to the view model's checkInSubject, whatever its state.
 */
package com.velnolor.app.ui.rewards

import resource.Resource

internal class MissionViewModelRequestMissionPageDisposable4(
    private val viewModel: MissionViewModel,
) : Function1<Resource<MissionPage>, Unit> {
    override fun invoke(it: Resource<MissionPage>) {
        viewModel.checkInSubject.onNext(it)
    }
}
