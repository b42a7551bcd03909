/*
 * Turns a MessageModel into a Message2 by delegating entirely to ImageMapper.mapMessage.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

internal object BindAppIdMapper : (MessageModel) -> Message2 {
    override fun invoke(messageModel: MessageModel): Message2 = ImageMapper.mapMessage(messageModel)
}
