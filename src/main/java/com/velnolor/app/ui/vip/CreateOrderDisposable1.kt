/*
 * Wraps a newly created payment order in a success Resource for the order flow.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import app.model.PaymentOrder

object CreateOrderDisposable1 : (PaymentOrder) -> Resource<PaymentOrder> {
    override fun invoke(it: PaymentOrder) =
        Resource.success(it)
}
