package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt

class ShareInfoErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors also land on refreshSubject, alongside ShareInfoSuccessHandler's wrapped output.
        android.support.v4.media.session.a.B(throwable, ModelMappersKt.toResolvedError(throwable).code, viewModel.refreshSubject)
    }
}
