/*
 * Forwards each email-code login flag unchanged to the view model's showSkipSubject.
 */
package com.velnolor.app.ui.login.email

private class EmailLoginViewModelEmailCodeLoginDisposable1(
    private val viewModel: EmailLoginViewModel
) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) = viewModel.showSkipSubject.onNext(loggedIn)
}
