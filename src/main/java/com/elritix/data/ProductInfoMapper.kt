/*
 * Turns a single PurchaseProductModel into a PurchaseProduct by delegating entirely to the shared
 * mapPurchaseProduct helper.
 */
package com.elritix.data

import app.model.PurchaseProduct
import app.util.ModelMappersKt
import com.elritix.data.network.model.PurchaseProductModel

internal object ProductInfoMapper : (PurchaseProductModel) -> PurchaseProduct {
    override fun invoke(model: PurchaseProductModel): PurchaseProduct = ModelMappersKt.mapPurchaseProduct(model)
}
