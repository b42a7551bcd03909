/*
 * Error callback that emits the resolved error code and description as an error Resource on
 * shareSubject.
 */
package com.velnolor.app.ui.reader.end

import app.util.ModelMappersKt
import resource.Resource

class ShareInfoError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.shareSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
