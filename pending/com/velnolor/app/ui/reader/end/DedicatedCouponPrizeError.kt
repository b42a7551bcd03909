package com.velnolor.app.ui.reader.end

import android.support.v4.media.session.a

class DedicatedCouponPrizeError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Failures go to prizeSubject too, so one stream carries both outcomes.
        a.B(it, a.f(it, it), viewModel.prizeSubject)
    }
}
