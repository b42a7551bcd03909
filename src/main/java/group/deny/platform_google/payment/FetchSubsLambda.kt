/*
 * Queries details for subscription products only; fetchResult runs this alongside fetchIaps.
 */
package group.deny.platform_google.payment

import gd.ProductRequest
import group.deny.platform_api.payment.SkuType
import payment.SkuItem

internal suspend fun GooglePlayPayment.fetchSubs(skus: List<ProductRequest>): List<SkuItem> {
  // Ids keep the request order, and requests of other types are skipped.
  val skuIds = skus.filter { it.type == SkuType.SUBSCRIPTION }.map { it.id }
  val subs = skuIds
    .let { ArrayList(it) }
    .let { querySkuDetails(it, SkuType.SUBSCRIPTION) }
  return subs
}
