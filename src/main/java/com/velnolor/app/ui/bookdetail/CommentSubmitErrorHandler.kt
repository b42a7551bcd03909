/*
 * Turns a failed comment submission's Throwable into an error Resource carrying the resolved code
 * and description, then emits it on the view model's resultSubject.
 */
package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt
import resource.Resource

internal class CommentSubmitErrorHandler(
    private val viewModel: CommentEditViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        val subject = viewModel.resultSubject
        subject.onNext(Resource.error(ModelMappersKt.toResolvedError(p1).code, ModelMappersKt.toResolvedError(p1).desc))
    }


}
