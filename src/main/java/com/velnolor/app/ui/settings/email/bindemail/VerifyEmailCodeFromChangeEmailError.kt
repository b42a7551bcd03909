/*
 * Converts the error into a Message2 of the resolved code and desc and emits it on the view
 * model's stateSubject.
 */
package com.velnolor.app.ui.settings.email.bindemail

import app.model.Message2
import app.util.ModelMappersKt

internal class VerifyEmailCodeFromChangeEmailError(private val viewModel: BindEmailViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.stateSubject.onNext(Message2(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
