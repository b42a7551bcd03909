/*
 * Passes fetched products straight to the emitter's onNext, unchanged.
 */
package group.deny.platform_google.payment

import payment.SkuItem
import io.reactivex.Emitter

internal fun onFetchSuccess(emitter: Emitter<List<SkuItem>>, skus: List<SkuItem>) {
  emitter.onNext(skus)
}
