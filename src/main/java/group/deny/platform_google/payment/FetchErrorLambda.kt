/*
 * Prints the failure's stack trace and emits an empty product list instead of passing on the
 * error.
 */
package group.deny.platform_google.payment

import payment.SkuItem
import io.reactivex.Emitter

internal fun onFetchError(emitter: Emitter<List<SkuItem>>, e: Throwable) {
  e.printStackTrace()
  val result = emptyList<SkuItem>()
  emitter.onNext(result)
}
