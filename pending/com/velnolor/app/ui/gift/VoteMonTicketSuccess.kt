package com.velnolor.app.ui.gift

import com.google.android.gms.measurement.internal.u_2
import app.model.VoteResult

class VoteMonTicketSuccess(
    private val viewModel: RewardViewModel,
    private val voteNum: Int
) :
    (VoteResult) -> Unit {
    override fun invoke(p1: VoteResult) {
        p1
            .apply {
                // The VoteResult passes through u_2.l before being emitted on balanceSubject.
                viewModel.balanceSubject
                    .onNext(u_2.l(this))
            }
    }
}
