package com.velnolor.app.ui.bookdetail

class VoteLikeErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Failures share voteSubject with VoteLikeSuccessHandler's wrapped true.
        android.support.v4.media.session.a.B(throwable, android.support.v4.media.session.a.f(throwable, throwable), viewModel.voteSubject)
    }
}
