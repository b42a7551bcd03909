/*
 * Queries the payment client for the ids of a server product list, then maps the returned SKU
 * items onto those products in the server's order.
 */
package com.velnolor.app.ui.payment

import billing.PaymentClient
import io.reactivex.Observable
import app.model.PurchaseProduct
import payment.SkuItem
import io.reactivex.ObservableSource
@Suppress("UNCHECKED_CAST")
class FetchProductListSubscriber(private val paymentClient: PaymentClient) : Function1<List<PurchaseProduct>, ObservableSource<*>> {
  override fun invoke(products: List<PurchaseProduct>): ObservableSource<*> {
    val skuItems = paymentClient.querySkuItems(products
        .map { it.productId })
    val productMapper = ProductListMapper(products)
    return skuItems.map({ value -> productMapper(value as List<SkuItem>) })
  }
}
