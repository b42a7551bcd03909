/*
 * Reduces a PurchaseWithVipModel response to its PurchaseProductModel list, the same shape
 * GetProductListMapper returns.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithVipModel

internal object GetProductVipListMapper : (PurchaseWithVipModel) -> List<PurchaseProductModel> {
    override fun invoke(it: PurchaseWithVipModel) = it.products
}
