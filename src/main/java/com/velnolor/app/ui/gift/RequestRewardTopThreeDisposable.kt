/*
 * Forwards the RewardTopThree unchanged, with no Resource wrapper, to the view model's
 * ticketSubject.
 */
package com.velnolor.app.ui.gift

import app.model.RewardTopThree

class RequestRewardTopThreeDisposable(private val viewModel: RewardViewModel) :
    (RewardTopThree) -> Unit {
    override fun invoke(p1: RewardTopThree) {
        viewModel.ticketSubject
            .onNext(p1)
    }
}
