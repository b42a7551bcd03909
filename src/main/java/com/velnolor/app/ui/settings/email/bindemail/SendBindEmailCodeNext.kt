/*
 * Passes each Message2 it receives straight on to the view model's codeSubject.
 */
package com.velnolor.app.ui.settings.email.bindemail

import app.model.Message2

internal class SendBindEmailCodeNext(private val viewModel: BindEmailViewModel) : (Message2) -> Unit {
    override fun invoke(it: Message2) {
        viewModel.codeSubject.onNext(it)
    }
}
