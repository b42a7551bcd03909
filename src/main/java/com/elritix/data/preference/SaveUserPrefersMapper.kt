/*
 * Converts a user-preference save reply into a Message2 by passing it unchanged to
 * ImageMapper.mapMessage.
 */
package com.elritix.data.preference

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import app.util.ImageMapper

internal object SaveUserPrefersMapper : Function1<MessageModel, Message2> {
    override fun invoke(message: MessageModel): Message2 {
        return ImageMapper.mapMessage(message)
    }
}
