/*
 * Publishes the fetched product list to loadingSubject first, then a success Resource of
 * channelCode and channelName to purchaseResultSubject.
 */
package com.velnolor.app.ui.payment

import kotlin.Unit
import resource.Resource

class FetchFirstProductsSuccessConsumer(private val viewModel: PaymentViewModel, private val channelCode: String, private val channelName: String) : (Resource<Any>) -> Unit {
  override fun invoke(it: Resource<Any>) {
    viewModel.loadingSubject.onNext(it as Resource<List<SkuWrapper>>)
    viewModel.purchaseResultSubject.onNext(Resource.success(channelCode to channelName))
  }
}
