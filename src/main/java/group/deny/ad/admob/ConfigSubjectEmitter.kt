/*
 * Pushes each received ad config onto the view model's config subject.
 */
package group.deny.ad.admob

import config.AdConfig

internal class ConfigSubjectEmitter(private val viewModel: AdsDelegateViewModel) : (AdConfig) -> Unit {
  override fun invoke(config: AdConfig) {
    viewModel.configSubject.onNext(config)
  }
}
