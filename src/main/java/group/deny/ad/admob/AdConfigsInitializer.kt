/*
 * Supplies a fresh, empty mutable map of ad configs keyed by string.
 */
package group.deny.ad.admob

import config.AdConfig

internal object AdConfigsInitializer : () -> MutableMap<String, AdConfig> {
  override fun invoke(): MutableMap<String, AdConfig> {
    return mutableMapOf()
  }
}
