/*
 * Pairs each product with the SKU item of matching id, or null when none matched; among duplicate
 * ids the last one wins.
 */
package com.velnolor.app.ui.payment

import app.model.PurchaseProduct
import payment.SkuItem

class ProductListMapper(private val products: List<PurchaseProduct>) : Function1<List<SkuItem>, List<SkuWrapper>> {
  override fun invoke(skuItems: List<SkuItem>): List<SkuWrapper> {
    val map = skuItems.map { it.id to it }.toMap()
    return products.map { SkuWrapper(it, map[it.productId]) }
  }
}
