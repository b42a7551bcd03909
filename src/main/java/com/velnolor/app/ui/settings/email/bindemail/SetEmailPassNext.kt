/*
 * Ignores the Boolean result, so true and false both lead to the captured email being emitted on
 * toastSubject.
 */
package com.velnolor.app.ui.settings.email.bindemail

internal class SetEmailPassNext(private val viewModel: BindEmailViewModel, private val email: String) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.toastSubject.onNext(email)
    }
}
