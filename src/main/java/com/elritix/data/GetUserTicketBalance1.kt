/*
 * Wraps the month ticket count from the response in a MonTicket that holds only that number.
 */
package com.elritix.data

import app.model.MonTicket
import com.elritix.data.network.model.MonTicketModel

internal object GetUserTicketBalance1 : Function1<MonTicketModel, MonTicket> {
    override fun invoke(model: MonTicketModel): MonTicket {
        return MonTicket(model.monthTicketNumber)
    }
}
