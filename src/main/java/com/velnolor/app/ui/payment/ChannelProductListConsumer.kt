/*
 * Publishes the product-list Resource to loadingSubject, then a success Resource pairing channel
 * with channelName to purchaseResultSubject, in that order.
 */
package com.velnolor.app.ui.payment

import kotlin.Unit
import resource.Resource

class ChannelProductListConsumer(private val viewModel: PaymentViewModel, private val channel: String, private val channelName: String) : (Resource<Any>) -> Unit {
  override fun invoke(it: Resource<Any>) {
    viewModel.loadingSubject.onNext(it as Resource<List<SkuWrapper>>)
    viewModel.purchaseResultSubject.onNext(Resource.success(channel to channelName))
  }
}
