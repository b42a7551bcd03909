package com.velnolor.app.ui.payment

import com.google.android.gms.measurement.internal.u_2
import app.util.ModelMappersKt
import kotlin.Unit

class ProductListErrorConsumer(private val viewModel: PaymentViewModel, private val channel: String, private val channelName: String) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // The resolved description goes with the failure, and the channel is still selected
    // afterwards.
    viewModel.productsSubject.onNext(u_2.j(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    viewModel.selectedChannel.onNext(u_2.l(channel to channelName))
  }
}
