/*
 * Maps each PurchaseProductModel in a list through mapPurchaseProduct, keeping order and size; an
 * empty list yields an empty list.
 */
package com.elritix.data

import app.model.PurchaseProduct
import app.util.ModelMappersKt
import com.elritix.data.network.model.PurchaseProductModel

internal object ProductListMapper : (List<PurchaseProductModel>) -> List<PurchaseProduct> {
    override fun invoke(model: List<PurchaseProductModel>): List<PurchaseProduct> = model.map {
        ModelMappersKt.mapPurchaseProduct(it)
    }
}
