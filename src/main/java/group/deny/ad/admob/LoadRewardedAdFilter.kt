/*
 * Returns each ad state's isExpired flag as the filter result.
 */
package group.deny.ad.admob

internal object LoadRewardedAdFilter : (AdState) -> Boolean {
  override fun invoke(state: AdState): Boolean {
    return state.isExpired
  }
}
