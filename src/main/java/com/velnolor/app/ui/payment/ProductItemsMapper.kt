/*
 * Wraps each product with no SKU details, keeping the input's order and size.
 */
package com.velnolor.app.ui.payment

import app.model.PurchaseProduct

object ProductItemsMapper : Function1<List<PurchaseProduct>, List<SkuWrapper>> {
  override fun invoke(products: List<PurchaseProduct>): List<SkuWrapper> = products.map { SkuWrapper(it, null) }
}
