/*
 * Converts the MessageModel returned after posting feedback into a Message2 via
 * ImageMapper.mapMessage.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

internal object PostFeed1 : Function1<MessageModel, Message2> {
    override fun invoke(model: MessageModel): Message2 {
        return ImageMapper.mapMessage(model)
    }
}
