/*
 * Once the payment client signals ready, queries the store by the products' ids and joins the
 * returned SKU items back onto those products.
 */
package com.velnolor.app.ui.payment

import billing.PaymentClient
import io.reactivex.Observable
import app.model.PurchaseProduct
import payment.SkuItem
import io.reactivex.ObservableSource
@Suppress("UNCHECKED_CAST")
class FetchFirstProductsSubscriber(private val thisRun: PaymentClient,  private val products: List<PurchaseProduct>) : Function1<Boolean, ObservableSource<*>> {
  /**
   * The Boolean passed in is not checked, so the query runs for any value.
   */
  override fun invoke(it: Boolean): ObservableSource<*> {
    val skuItems = thisRun.querySkuItems(products.map { it.productId })
    val skuMapper = SkuItemsMapper(products)
    return skuItems.map({ value -> skuMapper(value as List<SkuItem>) })
  }
}
