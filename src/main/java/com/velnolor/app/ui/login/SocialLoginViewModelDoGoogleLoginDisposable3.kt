/*
 * Publishes each login Resource it receives to the view model's loginResult subject, reaching its
 * current subscribers.
 */
package com.velnolor.app.ui.login

import resource.Resource

private class SocialLoginViewModelDoGoogleLoginDisposable3(private val viewModel: SocialLoginViewModel) : (Resource<Pair<Boolean, String>>) -> kotlin.Unit {
    override fun invoke(resource: Resource<Pair<Boolean, String>>) = viewModel.loginResult.onNext(resource)
}
