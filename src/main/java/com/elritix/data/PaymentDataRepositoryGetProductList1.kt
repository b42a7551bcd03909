package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import model.PurchaseProduct
import app.util.ModelMappersKt.mapPurchaseProduct

/**
 * Acts as a one-argument function that converts each PurchaseProductModel to PurchaseProduct
 * through mapPurchaseProduct, preserving order; an empty list gives an empty list.
 */
internal object PaymentDataRepositoryGetProductList1 : Function1<List<PurchaseProductModel>, List<PurchaseProduct>> {
    override fun invoke(it: List<PurchaseProductModel>): List<PurchaseProduct> {
        return it.map { p -> mapPurchaseProduct(p) }
    }
}
