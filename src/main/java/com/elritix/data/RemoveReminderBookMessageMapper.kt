/*
 * Produces a Message2 from a MessageModel solely by calling ImageMapper.mapMessage on it.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

object RemoveReminderBookMessageMapper :
        (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel): Message2 {
        return ImageMapper.mapMessage(it)
    }
}
