package com.velnolor.app.ui.bookdetail

class ReportInfoErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Failures also go to likeSubject, so one observer sees both outcomes.
        android.support.v4.media.session.a.B(throwable, android.support.v4.media.session.a.f(throwable, throwable), viewModel.likeSubject)
    }
}
