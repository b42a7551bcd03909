/*
 * Reports a failed channel load to loadingSubject as an error Resource with the resolved code and
 * description.
 */
package com.velnolor.app.ui.payment

import resource.Resource
import app.util.ModelMappersKt

class PaymentChannelsErrorConsumer(private val viewModel: PaymentViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    viewModel.loadingSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
}
}
