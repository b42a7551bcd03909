/*
 * Turns a quick-purchase PurchaseProductModel into a PurchaseProduct by delegating entirely to
 * mapPurchaseProduct.
 */
package com.elritix.data

import app.model.PurchaseProduct
import app.util.ModelMappersKt
import com.elritix.data.network.model.PurchaseProductModel

internal object ReaderQuickProductMapper : (PurchaseProductModel) -> PurchaseProduct {
    override fun invoke(model: PurchaseProductModel): PurchaseProduct = ModelMappersKt.mapPurchaseProduct(model)
}
