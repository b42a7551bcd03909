/*
 * Success callback that ignores the Message2 content and emits a success Resource holding true on
 * couponSubject.
 */
package com.velnolor.app.ui.reader.end

import app.model.Message2
import resource.Resource

class VoteLikeOnNext(
    private val viewModel: EndViewModel
) : Function1<Message2, Unit> {
    override fun invoke(it: Message2) {
        viewModel.couponSubject.onNext(Resource.success(true))
        viewModel.bookId.toString()
    }
}
