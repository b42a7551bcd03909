package com.velnolor.app.ui.library

class AddToLibraryErrorSubscriber(
    private val viewModel: RecommendDialogViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only a result of -3 raises the error flag; other failures emit nothing.
        if (android.support.v4.media.session.a.f(e, e) == -3) {
            viewModel.errorSubject.onNext(true)
        }
    }
}
