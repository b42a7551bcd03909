/*
 * Error callback that emits the resolved error code and description as an error Resource on
 * couponSubject.
 */
package com.velnolor.app.ui.reader.end

import resource.Resource
import app.util.ModelMappersKt

class VoteLikeError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.couponSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
