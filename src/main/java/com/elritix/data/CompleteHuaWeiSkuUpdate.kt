/*
 * Callback for a Huawei completion response. It cancels the store's pending balance refresh, then
 * records the SKU's status under the given channel.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class CompleteHuaWeiSkuUpdate(
    private val repository: PurchaseDataRepository,
    private val sku: String,
    private val huaweiChannel: String?
) : (PaymentResultModel) -> Unit {
    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.let { store ->
            store.cancelBalanceRefresh()
            // A null huaweiChannel falls back to "huawei".
            store.database.updateSkuStatus(sku, huaweiChannel ?: "huawei")
        }
    }
}
