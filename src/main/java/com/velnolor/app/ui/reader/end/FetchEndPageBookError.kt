/*
 * Error callback for end-page book requests that emits the resolved error code and description as
 * an error Resource on toastSubject.
 */
package com.velnolor.app.ui.reader.end

import resource.Resource
import app.util.ModelMappersKt

class FetchEndPageBookError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.toastSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
}
}
