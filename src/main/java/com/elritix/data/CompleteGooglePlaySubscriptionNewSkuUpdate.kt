/*
 * Callback for a new-style Google Play subscription completion response that passes the held SKU
 * and the channel "googleplay" to updateSkuStatus.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class CompleteGooglePlaySubscriptionNewSkuUpdate(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.database.updateSkuStatus(sku, "googleplay")
    }
}
