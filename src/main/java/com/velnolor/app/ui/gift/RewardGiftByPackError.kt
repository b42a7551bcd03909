/*
 * Emits a failure on errorSubject as an error Resource holding the resolved error's code and desc.
 */
package com.velnolor.app.ui.gift

import resource.Resource
import app.util.ModelMappersKt

class RewardGiftByPackError(private val viewModel: RewardViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(p1).code, ModelMappersKt.toResolvedError(p1).desc))
    }
}
