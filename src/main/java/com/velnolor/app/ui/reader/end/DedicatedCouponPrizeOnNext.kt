/*
 * Success callback that ignores the Message2 content and emits a success Resource holding true on
 * prizeSubject.
 */
package com.velnolor.app.ui.reader.end

import app.model.Message2
import resource.Resource

class DedicatedCouponPrizeOnNext(
    private val viewModel: EndViewModel
) : Function1<Message2, Unit> {
    override fun invoke(it: Message2) {
        viewModel.prizeSubject.onNext(Resource.success(true))
    }
}
