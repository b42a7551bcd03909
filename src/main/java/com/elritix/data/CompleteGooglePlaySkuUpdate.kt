/*
 * Callback for a Google Play completion response that passes the held SKU and the fixed channel
 * "googleplay" to the database's updateSkuStatus.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class CompleteGooglePlaySkuUpdate(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.database.updateSkuStatus(sku, "googleplay")
    }
}
