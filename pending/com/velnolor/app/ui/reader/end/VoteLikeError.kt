package com.velnolor.app.ui.reader.end

import android.support.v4.media.session.a
import app.util.ModelMappersKt

class VoteLikeError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Vote failures also go to couponSubject alongside the success value.
        a.B(it, ModelMappersKt.toResolvedError(it).code, viewModel.couponSubject)
    }
}
