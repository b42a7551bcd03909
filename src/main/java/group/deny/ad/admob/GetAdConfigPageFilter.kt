/*
 * Keeps an ad config only when its page is among the view model's pages.
 */
package group.deny.ad.admob

import config.AdConfig

internal class GetAdConfigPageFilter(private val viewModel: AdsDelegateViewModel) : (AdConfig) -> Boolean {
  override fun invoke(config: AdConfig): Boolean {
    val page = config.page
    return viewModel.pages.contains(page)
  }
}
