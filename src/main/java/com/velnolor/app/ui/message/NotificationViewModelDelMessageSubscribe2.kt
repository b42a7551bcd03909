/*
 * Handles a failed delete: the resolved error's code and description go out as a Message2 on
 * deleteResultSubject, where successful deletes also report.
 */
package com.velnolor.app.ui.message

import app.model.Message2
import app.util.ModelMappersKt

class NotificationViewModelDelMessageSubscribe2(private val viewModel: NotificationViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.deleteResultSubject.onNext(Message2(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
