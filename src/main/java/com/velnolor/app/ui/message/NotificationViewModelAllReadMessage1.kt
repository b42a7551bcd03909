/*
 * Handles a successful mark-all-read by emitting 0 on unReadCountSubject and setting the view
 * model's unread count to 0.
 */
package com.velnolor.app.ui.message

import app.model.Message2

class NotificationViewModelAllReadMessage1 (private val viewModel : NotificationViewModel) : Function1<Message2, Unit> {
    override fun invoke(it: Message2) {
        viewModel.unReadCountSubject.onNext(0)
        viewModel.unReadCount = 0
    }
}
