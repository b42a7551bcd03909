/*
 * Turns a created-order network response into the app's PaymentOrder by delegating entirely to
 * mapPaymentOrder.
 */
package com.elritix.data

import app.model.PaymentOrder
import app.util.ModelMappersKt
import com.elritix.data.network.model.PaymentOrderModel

internal object CreateOrderMapper : (PaymentOrderModel) -> PaymentOrder {
    override fun invoke(model: PaymentOrderModel): PaymentOrder = ModelMappersKt.mapPaymentOrder(model)
}
