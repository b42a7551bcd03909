/*
 * Sends a failure as an error Resource to likeSubject, the subject ReportInfoSuccessHandler fills
 * with the report items.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource
import app.util.ModelMappersKt

class ReportInfoErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.likeSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }
}
