/*
 * Queries details for consumable products only, passing their ids to querySkuDetails as an
 * ArrayList.
 */
package group.deny.platform_google.payment

import gd.ProductRequest
import group.deny.platform_api.payment.SkuType
import payment.SkuItem

internal suspend fun GooglePlayPayment.fetchIaps(skus: List<ProductRequest>): List<SkuItem> {
  // Other request types are dropped; even with none left, the empty id list is still queried.
  val skuIds = skus.filter { it.type == SkuType.CONSUMABLE }.map { it.id }
  val iaps = skuIds
    .let { ArrayList(it) }
    .let { querySkuDetails(it, SkuType.CONSUMABLE) }
  return iaps
}
