package com.velnolor.app.ui.payment

import kotlin.Unit
import resource.Resource

/**
 * Pushes each create-order Resource unchanged into paymentChannelsSubject, the subject the page
 * watches for created orders.
 */
@Suppress("UNCHECKED_CAST")
class CreateOrderSuccessConsumer(private val viewModel: PaymentViewModel) : (Resource<Any>) -> Unit {
  override fun invoke(resource: Resource<Any>) {
    viewModel.paymentChannelsSubject.onNext(resource as Resource<app.model.PaymentOrder>)
  }
}
