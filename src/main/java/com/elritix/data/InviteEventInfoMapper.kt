/*
 * Maps an InviteEventModel to an InviteEvent, copying code and msg and building InviteEventData
 * only when data is present, otherwise leaving data null.
 */
package com.elritix.data

import model.InviteEvent
import model.InviteEventData
import com.elritix.data.network.model.InviteEventModel

object InviteEventInfoMapper : (InviteEventModel) -> InviteEvent {
    override fun invoke(it: InviteEventModel): InviteEvent {
        return InviteEvent(
            code = it.code, msg = it.msg, data = it.data?.let { item ->
                InviteEventData(item.eventId, item.eventName, item.eventDesc, item.eventImg)
            }
        )
    }
}
