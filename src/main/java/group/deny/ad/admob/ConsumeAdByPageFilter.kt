/*
 * A predicate that passes an ad state only when it is expired.
 */
package group.deny.ad.admob

internal object ConsumeAdByPageFilter : (AdState) -> Boolean {
  override fun invoke(state: AdState): Boolean {
    return state.isExpired
  }
}
