package com.velnolor.app.ui.login

import ca.Resource

/**
 * Line results go to the shared loginResult stream like the other providers.
 */
private class SocialLoginViewModelDoLineLoginDisposable3(private val viewModel: SocialLoginViewModel) : (ca.Resource<kotlin.Int, kotlin.Int>) -> kotlin.Unit {
    override fun invoke(resource: Resource<Int, Int>) = viewModel.loginResult.onNext(resource)
}
