/*
 * Emits each Message2 it receives on the view model's loadingSubject.
 */
package com.velnolor.app.ui.settings.email.bindemail

import app.model.Message2

internal class VerifyEmailCodeFromChangeEmailNext(private val viewModel: BindEmailViewModel) : (Message2) -> Unit {
    override fun invoke(it: Message2) {
        viewModel.loadingSubject.onNext(it)
    }
}
