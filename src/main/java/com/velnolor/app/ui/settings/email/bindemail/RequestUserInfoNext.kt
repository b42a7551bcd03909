/*
 * Forwards each UserInfo it receives to the view model's emailSentSubject, unchanged.
 */
package com.velnolor.app.ui.settings.email.bindemail

import app.model.UserInfo

internal class RequestUserInfoNext(private val viewModel: BindEmailViewModel) : (UserInfo) -> Unit {
    override fun invoke(it: UserInfo) {
        viewModel.emailSentSubject.onNext(it)
    }
}
