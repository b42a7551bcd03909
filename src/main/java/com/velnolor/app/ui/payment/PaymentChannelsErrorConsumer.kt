package com.velnolor.app.ui.payment

import resource.Resource
import errors.toResolvedError
import app.util.ModelMappersKt

class PaymentChannelsErrorConsumer(private val viewModel: PaymentViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Only products change on failure; selectedChannel and defaultChannel keep their values.
    viewModel.productsSubject.onNext(Resource.error(a.f(it, it), it.toResolvedError().desc))
    viewModel.productsSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
}
