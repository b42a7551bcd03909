package com.velnolor.app.ui.payment

import com.google.android.gms.measurement.internal.u_2
import app.model.PaymentOrder
import common.Resource

/**
 * Turns a created order into a Resource without touching its fields.
 */
object CreateOrderResultMapper : Function1<PaymentOrder, Resource<Any>> {
  override fun invoke(it: PaymentOrder): Resource<Any> = u_2.l(it)
}
