package com.velnolor.app.ui.payment

import com.google.android.gms.measurement.internal.u_2
import kotlin.Unit
import common.Resource

/**
 * Publishes the products, then marks channelCode and channelName as the selected channel.
 */
class FetchFirstProductsSuccessConsumer(private val viewModel: PaymentViewModel, private val channelCode: String, private val channelName: String) : (Resource<Any>) -> Unit {
  override fun invoke(it: Resource<Any>) {
    viewModel.productsSubject.onNext(it)
    viewModel.selectedChannel.onNext(u_2.l(channelCode to channelName))
  }
}
