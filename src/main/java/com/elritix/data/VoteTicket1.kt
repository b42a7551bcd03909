/*
 * Builds a VoteResult from the vote response, holding the book's and the user's month ticket
 * counts.
 */
package com.elritix.data

import app.model.VoteResult
import com.elritix.data.network.model.VoteMonTicketModel

internal object VoteTicket1 : Function1<VoteMonTicketModel, VoteResult> {
    override fun invoke(it: VoteMonTicketModel): VoteResult {
        return VoteResult(it.bookMonthTicket, it.userMonthTicket)
    }
}
