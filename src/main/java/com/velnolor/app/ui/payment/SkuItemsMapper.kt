/*
 * Pairs each product with the SKU item of matching id, or null; among duplicate SKU ids the last
 * item wins.
 */
package com.velnolor.app.ui.payment

import app.model.PurchaseProduct
import payment.SkuItem

class SkuItemsMapper(private val products: List<PurchaseProduct>) : Function1<List<SkuItem>, List<SkuWrapper>> {
  override fun invoke(skuItems: List<SkuItem>): List<SkuWrapper> {
    val map = skuItems.associateBy { it.id }
    return products.map { SkuWrapper(it, map[it.productId]) }
  }
}
