package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt

class VoteLikeErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Failures share voteSubject with VoteLikeSuccessHandler's wrapped true.
        android.support.v4.media.session.a.B(throwable, ModelMappersKt.toResolvedError(throwable).code, viewModel.voteSubject)
    }
}
