/*
 * Callback for a Google Play subscription completion response that passes the held SKU and the
 * fixed channel "googleplay" to updateSkuStatus.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class CompleteGooglePlaySubscriptionSkuUpdate(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.database.updateSkuStatus(sku, "googleplay")
    }
}
