/*
 * Callback for a newly created order. It inserts the order into the payment order table tagged
 * with orderType, then writes the held SKU id to preferences under "last_payment_order_id".
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel

internal class CreateOrderSaver(
    private val repository: PurchaseDataRepository,
    private val orderType: Int,
    private val skuId: String
) : (PaymentOrderModel) -> Unit {
    override fun invoke(model: PaymentOrderModel) {
        repository.coreStore.database.provider.appDatabase.paymentOrderDao()
            .insert(entity.PaymentOrder.of(model, orderType))
        repository.coreStore.preferences.putString("last_payment_order_id", skuId)
    }
}
