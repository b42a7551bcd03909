/*
 * Builds a new AdManager on every call and shares no instance.
 */
package group.deny.ad.admob

internal object AdManagerInstanceFactory : () -> AdManager {
  override fun invoke(): AdManager {
    return AdManager()
  }
}
