/*
 * Forwards the MonTicket unchanged, with no Resource wrapper, to the view model's topThreeSubject.
 */
package com.velnolor.app.ui.gift

import app.model.MonTicket

class GetMonTicketInfoBalance(private val viewModel: RewardViewModel) :
    (MonTicket) -> Unit {
    override fun invoke(p1: MonTicket) {
        viewModel.topThreeSubject
            .onNext(p1)
    }
}
