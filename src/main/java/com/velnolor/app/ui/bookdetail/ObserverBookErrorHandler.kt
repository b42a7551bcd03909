package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt

class ObserverBookErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Load failures go to extensionSubject, the subject that ObserverBookSuccessHandler also
        // feeds.
        android.support.v4.media.session.a.B(throwable, ModelMappersKt.toResolvedError(throwable).code, viewModel.extensionSubject)
    }
}
