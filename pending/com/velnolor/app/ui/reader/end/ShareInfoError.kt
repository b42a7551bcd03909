package com.velnolor.app.ui.reader.end

import android.support.v4.media.session.a
import app.util.ModelMappersKt

class ShareInfoError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Failures reuse shareSubject, so subscribers must handle both outcomes there.
        a.B(it, ModelMappersKt.toResolvedError(it).code, viewModel.shareSubject)
    }
}
