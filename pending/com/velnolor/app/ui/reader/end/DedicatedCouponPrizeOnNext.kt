package com.velnolor.app.ui.reader.end

import app.model.Message2
import com.google.android.gms.measurement.internal.u_2

class DedicatedCouponPrizeOnNext(
    private val viewModel: EndViewModel
) : Function1<Message2, Unit> {
    override fun invoke(it: Message2) {
        // The response content is ignored; only success is signalled as true.
        viewModel.prizeSubject.onNext(u_2.l(true))
    }
}
