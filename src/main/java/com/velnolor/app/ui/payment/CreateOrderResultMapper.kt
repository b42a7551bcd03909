/*
 * Wraps a created payment order in a success Resource, adding nothing else.
 */
package com.velnolor.app.ui.payment

import app.model.PaymentOrder
import resource.Resource

object CreateOrderResultMapper : Function1<PaymentOrder, Resource<Any>> {
  override fun invoke(it: PaymentOrder): Resource<Any> = Resource.success(it)
}
