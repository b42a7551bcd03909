/*
 * Runs fetchResult on the IO dispatcher and emits the combined product list into the flow.
 */
package group.deny.platform_google.payment

import gd.ProductRequest
import payment.SkuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<List<SkuItem>>.emitProductList(
  payment: GooglePlayPayment,
  skus: List<ProductRequest>
) {
  val skuResult = withContext(Dispatchers.IO) {
    payment.fetchResult(skus)
  }
  // Emission happens after withContext returns, back on the collector's own context.
  emit(skuResult)
}
