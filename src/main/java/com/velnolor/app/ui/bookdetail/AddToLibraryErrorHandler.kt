package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt

/**
 * Any error code other than -3 is ignored, and bookStateSubject then receives nothing.
 */
class AddToLibraryErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Only error code -3 marks the book as not in the library
        when (ModelMappersKt.toResolvedError(throwable).code) {
            -3 -> viewModel.bookStateSubject.onNext(false)
        }
    }
}
