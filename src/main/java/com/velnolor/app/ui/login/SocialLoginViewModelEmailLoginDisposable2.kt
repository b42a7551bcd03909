/*
 * Resolves a failure through toResolvedError and publishes the resulting code and description as a
 * Message2 on the view model's loginError subject.
 */
package com.velnolor.app.ui.login

import app.model.Message2
import app.util.ModelMappersKt

private class SocialLoginViewModelEmailLoginDisposable2(private val viewModel: SocialLoginViewModel) : (kotlin.Throwable) -> kotlin.Unit {
    override fun invoke(variable: Throwable) = viewModel.loginError.onNext(Message2(ModelMappersKt.toResolvedError(variable).code, ModelMappersKt.toResolvedError(variable).desc))
}
