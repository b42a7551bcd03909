/*
 * On each timer tick, ignoring its value, pushes true into errorSubject.
 */
package com.velnolor.app.ui.rewards

internal class MissionViewModelAddAnimTimer1(
    private val viewModel: MissionViewModel,
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        viewModel.errorSubject.onNext(true)
    }
}
