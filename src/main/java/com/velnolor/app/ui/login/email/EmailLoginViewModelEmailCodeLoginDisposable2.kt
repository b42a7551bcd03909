/*
 * Resolves a failure through toResolvedError and publishes the resulting code and description as a
 * Message2 on the view model's errorSubject.
 */
package com.velnolor.app.ui.login.email

import app.util.ModelMappersKt
import app.model.Message2

private class EmailLoginViewModelEmailCodeLoginDisposable2(
    private val viewModel: EmailLoginViewModel
) : (Throwable) -> Unit {
    override fun invoke(variable: Throwable) = viewModel.errorSubject.onNext(Message2(ModelMappersKt.toResolvedError(variable).code, ModelMappersKt.toResolvedError(variable).desc))
}
