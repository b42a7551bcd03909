/*
 * Emits each UserInfo it receives on the view model's loadingSubject, unchanged.
 */
package com.velnolor.app.ui.settings.email.bindemail

import app.model.UserInfo

internal class VerifyEmailCodeNext(private val viewModel: BindEmailViewModel) : (UserInfo) -> Unit {
    override fun invoke(it: UserInfo) {
        viewModel.loadingSubject.onNext(it)
    }
}
