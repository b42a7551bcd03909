/*
 * Error callback that resolves the throwable to a code and description and emits them as an error
 * Resource on prizeSubject.
 */
package com.velnolor.app.ui.reader.end

import app.util.ModelMappersKt
import resource.Resource

class DedicatedCouponPrizeError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.prizeSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
