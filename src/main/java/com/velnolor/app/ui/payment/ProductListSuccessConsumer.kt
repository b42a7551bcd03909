/*
 * Publishes the product-list Resource to loadingSubject, then a success pair of the client's
 * platform name and channelName to purchaseResultSubject. The client must be a GooglePlayPayment
 * or the cast throws.
 */
package com.velnolor.app.ui.payment

import billing.PaymentClient
import group.deny.platform_google.payment.GooglePlayPayment
import kotlin.Unit
import resource.Resource

class ProductListSuccessConsumer(private val viewModel: PaymentViewModel, private val paymentClient: PaymentClient, private val channelName: String) : (Resource<Any>) -> Unit {
  override fun invoke(it: Resource<Any>) {
    viewModel.loadingSubject.onNext(it as Resource<List<SkuWrapper>>)
    viewModel.purchaseResultSubject.onNext(Resource.success((paymentClient as GooglePlayPayment).platformName to channelName))
  }
}
