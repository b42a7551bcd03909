/*
 * Forwards each received Message2 unchanged to the view model's codeSentSubject for its
 * subscribers.
 */
package com.velnolor.app.ui.login.email

import app.model.Message2

private class EmailLoginViewModelSendLoginEmailCodeDisposable1(
    private val viewModel: EmailLoginViewModel
) : (Message2) -> Unit {
    override fun invoke(message: Message2) = viewModel.codeSentSubject.onNext(message)
}
