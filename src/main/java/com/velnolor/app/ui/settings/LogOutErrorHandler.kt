/*
 * Ignores the throwable and pushes a fresh placeholder object to the view model's stateSubject.
 */
package com.velnolor.app.ui.settings

internal class LogOutErrorHandler(private val viewModel: SettingViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.stateSubject.onNext(Any())
    }
}
