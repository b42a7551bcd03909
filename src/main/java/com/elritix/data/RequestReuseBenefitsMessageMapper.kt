/*
 * Converts a MessageModel into a Message2 by delegating to ImageMapper.mapMessage, with no extra
 * handling.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

object RequestReuseBenefitsMessageMapper : (MessageModel) -> Message2 {
    override fun invoke(model: MessageModel): Message2 = ImageMapper.mapMessage(model)
}
