/*
 * Maps each VIP PurchaseProductModel through mapPurchaseProduct, keeping list order and size; an
 * empty list yields an empty list.
 */
package com.elritix.data

import app.model.PurchaseProduct
import app.util.ModelMappersKt
import com.elritix.data.network.model.PurchaseProductModel

internal object ProductVipListMapper : (List<PurchaseProductModel>) -> List<PurchaseProduct> {
    override fun invoke(model: List<PurchaseProductModel>): List<PurchaseProduct> = model.map {
        ModelMappersKt.mapPurchaseProduct(it)
    }
}
