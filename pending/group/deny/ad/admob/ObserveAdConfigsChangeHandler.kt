/*
 * Replaces the manager's ad configs with a new list. It clears the per-page show counts and the
 * config map and calls isEnd(true) on the interstitial state, then refills both maps and loads an
 * ad for each config.
 */
package group.deny.ad.admob

import rc.AdConfig

internal class ObserveAdConfigsChangeHandler(private val manager: AdManager) : (List<AdConfig>) -> Unit {
  override fun invoke(list: List<AdConfig>) {
    manager.adConfigs = list
    val pageAdIds = manager.pageAdIds
    pageAdIds.clear()
    val configMap = manager.getAdConfigMap()
    configMap.clear()
    val interstitialState = manager.interstitialState
    interstitialState.isEnd(true)
    if (list.isNotEmpty()) {
      pageAdIds += list.map { it.page to it.showNum }
      // When two configs share a page, the later one wins.
      configMap += list.map { it.page to it }
      for (config in list) {
        manager.loadAdForConfig(config)
      }
    }
    list.toString()
  }
}
