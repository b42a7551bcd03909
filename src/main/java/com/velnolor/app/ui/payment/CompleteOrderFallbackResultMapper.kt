/*
 * Sets the order's channel on the payment result, mutating it, and returns it as a success
 * Resource on the Google Play path.
 */
package com.velnolor.app.ui.payment

import app.model.PaymentResult
import resource.Resource

class CompleteOrderFallbackResultMapper(private val order: CompleteOrder) : Function1<PaymentResult, Resource<out Any>> {
  override fun invoke(it: PaymentResult): Resource<Any> {
    it.setChannel(order.channel)
    return Resource.success(it)
  }
}
