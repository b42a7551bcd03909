/*
 * Sends the received RewardTopThree value, unwrapped and unchanged, to the view model's
 * shareSubject.
 */
package com.velnolor.app.ui.bookdetail

import app.model.RewardTopThree

class RewardTopThreeHandler(private val viewModel: BookDetailViewModel) : (RewardTopThree) -> Unit {

    override fun invoke(rewardTopThree: RewardTopThree) {
        viewModel.shareSubject.onNext(rewardTopThree)
    }

}
