package com.velnolor.app.ui.payment

import android.support.v4.media.session.a
import resource.Resource
import errors.toResolvedError
import kotlin.Unit

class ProductListErrorConsumer(private val viewModel: PaymentViewModel, private val channel: String, private val channelName: String) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // The resolved description goes with the failure, and the channel is still selected
    // afterwards.
    viewModel.productsSubject.onNext(Resource.error(a.f(it, it), it.toResolvedError().desc))
    viewModel.selectedChannel.onNext(Resource.success(channel to channelName))
  }
}
