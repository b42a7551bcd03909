/*
 * Filters ad states and passes only those marked as expired.
 */
package group.deny.ad.admob

internal object LoadNativeAdFilter : (AdState) -> Boolean {
  override fun invoke(state: AdState): Boolean {
    return state.isExpired
  }
}
