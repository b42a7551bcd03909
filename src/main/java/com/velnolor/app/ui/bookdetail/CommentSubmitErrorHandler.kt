package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt

/**
 * Passes a comment submit failure through a.B onto resultSubject.
 */
internal class CommentSubmitErrorHandler(
    private val viewModel: CommentEditViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        val subject = viewModel.resultSubject
        android.support.v4.media.session.a.B(p1, ModelMappersKt.toResolvedError(p1).code, subject)
    }


}
