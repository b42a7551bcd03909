package com.velnolor.app.ui.payment

import com.google.android.gms.measurement.internal.u_2
import kotlin.Unit
import common.Resource

/**
 * Publishes products first, then selects the given channel code and name.
 */
class ChannelProductListConsumer(private val viewModel: PaymentViewModel, private val channel: String, private val channelName: String) : (Resource<Any>) -> Unit {
  override fun invoke(it: Resource<Any>) {
    viewModel.productsSubject.onNext(it)
    viewModel.selectedChannel.onNext(u_2.l(channel to channelName))
  }
}
