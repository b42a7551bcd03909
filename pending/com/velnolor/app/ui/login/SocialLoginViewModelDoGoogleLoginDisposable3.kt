package com.velnolor.app.ui.login

import ca.Resource

/**
 * Google results share loginResult with Facebook, so one observer sees every provider.
 */
private class SocialLoginViewModelDoGoogleLoginDisposable3(private val viewModel: SocialLoginViewModel) : (ca.Resource<kotlin.Int, kotlin.Int>) -> kotlin.Unit {
    override fun invoke(resource: Resource<Int, Int>) = viewModel.loginResult.onNext(resource)
}
