/*
 * Lets an ad state through only if it has expired.
 */
package group.deny.ad.admob

internal object LoadBannerAdFilter : (AdState) -> Boolean {
  override fun invoke(state: AdState): Boolean {
    return state.isExpired
  }
}
