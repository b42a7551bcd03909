package com.velnolor.app.ui.reader.end

import android.support.v4.media.session.a
import app.util.ModelMappersKt

class DedicatedCouponPrizeError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Failures go to prizeSubject too, so one stream carries both outcomes.
        a.B(it, ModelMappersKt.toResolvedError(it).code, viewModel.prizeSubject)
    }
}
