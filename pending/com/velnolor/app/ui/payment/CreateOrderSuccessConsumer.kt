package com.velnolor.app.ui.payment

import kotlin.Unit
import resource.Resource

/**
 * Pushes each create-order Resource unchanged into createOrderSubject.
 */
class CreateOrderSuccessConsumer(private val viewModel: PaymentViewModel) : (Resource<Any>) -> Unit {
  override fun invoke(resource: Resource<Any>) {
    viewModel.createOrderSubject.onNext(resource)
  }
}
