/*
 * Turns a failure into an error Resource on extensionSubject, the same subject
 * ObserverBookSuccessHandler feeds with a success.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource
import app.util.ModelMappersKt

class ObserverBookErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // toResolvedError runs twice on the same throwable, once for the code and once for desc.
        viewModel.extensionSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }
}
