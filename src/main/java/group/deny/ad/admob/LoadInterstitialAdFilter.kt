/*
 * A predicate that is true just for expired ad states.
 */
package group.deny.ad.admob

internal object LoadInterstitialAdFilter : (AdState) -> Boolean {
  override fun invoke(state: AdState): Boolean {
    return state.isExpired
  }
}
