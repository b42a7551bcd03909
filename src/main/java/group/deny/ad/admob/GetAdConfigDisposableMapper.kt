/*
 * Turns a config list into a Flowable that emits each item in order; an empty list completes at
 * once.
 */
package group.deny.ad.admob

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import config.AdConfig

internal object GetAdConfigDisposableMapper : (List<AdConfig>) -> Publisher<AdConfig> {
  override fun invoke(list: List<AdConfig>): Publisher<AdConfig> {
    return Flowable.fromIterable(list)
  }
}
