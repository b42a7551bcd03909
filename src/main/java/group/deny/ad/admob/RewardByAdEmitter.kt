/*
 * Forwards each ad reward result to the view model's state subject.
 */
package group.deny.ad.admob

import rc.AdRewardResult

internal class RewardByAdEmitter(private val viewModel: AdsDelegateViewModel) : (AdRewardResult) -> Unit {
  override fun invoke(result: AdRewardResult) {
    viewModel.stateSubject.onNext(result)
  }
}
