/*
 * Mutates the payment result by setting the order's channel, then wraps it in a success Resource.
 */
package com.velnolor.app.ui.payment

import app.model.PaymentResult
import resource.Resource

class CompleteOrderResultMapper(private val order: CompleteOrder) : Function1<PaymentResult, Resource<out Any>> {
  override fun invoke(it: PaymentResult): Resource<Any> {
    it.setChannel(order.channel)
    return Resource.success(it)
  }
}
