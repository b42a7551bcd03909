package com.velnolor.app.ui.bookdetail

class ShareInfoErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors also land on refreshSubject, alongside ShareInfoSuccessHandler's wrapped output.
        android.support.v4.media.session.a.B(throwable, android.support.v4.media.session.a.f(throwable, throwable), viewModel.refreshSubject)
    }
}
