package group.deny.platform_google.payment

import gd.ProductRequest
import payment.SkuItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Both queries run concurrently; one-time products come first in the result, then subscriptions.
internal suspend fun GooglePlayPayment.fetchResult(skus: List<ProductRequest>): List<SkuItem> = coroutineScope {
  // If either query throws, coroutineScope cancels the other and rethrows, so no partial list is
  // returned.
  val subsDeferred = async { fetchSubs(skus) }
  val iapsDeferred = async { fetchIaps(skus) }
  val iaps = iapsDeferred.await()
  val subs = subsDeferred.await()
  val result = ArrayList<SkuItem>().also { list ->
    list.addAll(iaps)
    list.addAll(subs)
  }
  result
}
