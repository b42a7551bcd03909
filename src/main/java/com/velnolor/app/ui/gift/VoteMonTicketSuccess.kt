/*
 * Wraps the VoteResult in a success Resource and emits it on balanceSubject, where
 * VoteMonTicketError sends failures.
 */
package com.velnolor.app.ui.gift

import resource.Resource
import app.model.VoteResult

class VoteMonTicketSuccess(
    private val viewModel: RewardViewModel,
    private val voteNum: Int
) :
    (VoteResult) -> Unit {
    override fun invoke(p1: VoteResult) {
        p1
            .apply {
                viewModel.balanceSubject
                    .onNext(Resource.success(this))
            }
    }
}
