/*
 * Pushes each completion Resource unchanged into completeOrderSubject, casting it to a
 * PaymentResult Resource without checking its content.
 */
package com.velnolor.app.ui.payment

import kotlin.Unit
import resource.Resource

@Suppress("UNCHECKED_CAST")
class CompleteOrderSuccessConsumer(private val viewModel: PaymentViewModel) : (Resource<Any>) -> Unit {
  override fun invoke(resource: Resource<Any>) {
    viewModel.completeOrderSubject.onNext(resource as Resource<app.model.PaymentResult>)
  }
}
