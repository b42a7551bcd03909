/*
 * Reports a failed product-list load to loadingSubject as an error Resource built from the
 * resolved code and description.
 */
package com.velnolor.app.ui.payment

import resource.Resource
import app.util.ModelMappersKt

class ProductListErrorConsumer(private val viewModel: PaymentViewModel, private val channel: String, private val channelName: String) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    viewModel.loadingSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
  }
}
