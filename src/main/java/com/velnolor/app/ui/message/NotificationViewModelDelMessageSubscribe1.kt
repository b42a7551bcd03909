package com.velnolor.app.ui.message

import app.model.Message2

class NotificationViewModelDelMessageSubscribe1(
    private val readState: Int,
    private val viewModel: NotificationViewModel,
    private val arr: IntArray
) : Function1<Message2, Unit> {

    /**
     * readState 0 marks the message as unread. The result is emitted before the deleted ids.
     */
    override fun invoke(it: Message2) {
        //if just delete message which is read do not need to reduce count
        if (readState == 0) viewModel.unReadCount -= 1


        viewModel.deleteResultSubject.onNext(it)
        viewModel.deletedIdsSubject.onNext(arr)
    }
}
