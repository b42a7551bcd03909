/*
 * Forwards each login flag to emailLoginResult, a BehaviorSubject that hands its latest value to
 * new subscribers.
 */
package com.velnolor.app.ui.login

private class SocialLoginViewModelEmailLoginDisposable1(private val viewModel: SocialLoginViewModel) : (kotlin.Boolean) -> kotlin.Unit {
    override fun invoke(loggedIn: Boolean) = viewModel.emailLoginResult.onNext(loggedIn)
}
