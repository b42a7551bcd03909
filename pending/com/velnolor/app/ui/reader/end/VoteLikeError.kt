package com.velnolor.app.ui.reader.end

import android.support.v4.media.session.a

class VoteLikeError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Vote failures also go to couponSubject alongside the success value.
        a.B(it, a.f(it, it), viewModel.couponSubject)
    }
}
