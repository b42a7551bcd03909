package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt

class ReportInfoErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Failures also go to likeSubject, so one observer sees both outcomes.
        android.support.v4.media.session.a.B(throwable, ModelMappersKt.toResolvedError(throwable).code, viewModel.likeSubject)
    }
}
