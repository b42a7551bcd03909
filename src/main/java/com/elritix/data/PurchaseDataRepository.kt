/*
 * Creates a payment order synchronously. It requests the order from the network with the stored
 * section, saves it locally with its order type, records the SKU id, and returns the order mapped
 * to the app model.
 */
package com.elritix.data

import app.model.PaymentOrder
import app.util.ModelMappersKt
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.PaymentOrderModel

// The rest of PurchaseDataRepository (PurchaseDataRepository.java).
    suspend fun PurchaseDataRepository.createOrderSync(skuId: String, orderType: Int): PaymentOrder {
        val section = coreStore.preferences.getSection()
        val order: PaymentOrderModel = try {
            coreStore.network.api.createOrder(null, null, 0, null, section, null, null, null, null).blockingGet()
        } catch (e: Exception) {
            // Network failures leave only after ExceptionTransform resolves them, so callers never
            // receive the raw exception.
            throw ExceptionTransform.resolveError(e)
        }
        // This runs only once the order has been fetched. A failure while saving is resolved the
        // same way, and no order is returned.
        try {
            coreStore.database.provider.appDatabase.paymentOrderDao()
                .insert(entity.PaymentOrder.of(order, orderType))
            coreStore.preferences.putString("last_payment_order_id", skuId)
            return ModelMappersKt.mapPaymentOrder(order)
        } catch (e: Exception) {
            throw ExceptionTransform.resolveError(e)
        }
    }
