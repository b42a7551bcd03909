/*
 * Reports a failure on refreshSubject as an error Resource; ShareInfoSuccessHandler sends the
 * success case to the same subject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource
import app.util.ModelMappersKt

class ShareInfoErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.refreshSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }
}
