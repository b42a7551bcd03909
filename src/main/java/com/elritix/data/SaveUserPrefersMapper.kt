/*
 * Turns a MessageModel response into a Message2 by delegating entirely to ImageMapper.mapMessage,
 * with no field handling of its own.
 */
package com.elritix.data

import app.util.ImageMapper
import app.model.Message2
import com.elritix.common.network.model.MessageModel

object SaveUserPrefersMapper : (MessageModel) -> Message2 {
    override fun invoke(model: MessageModel): Message2 {
        return ImageMapper.mapMessage(model)
    }
}
