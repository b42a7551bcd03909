/*
 * Turns a MessageModel into Message2 by delegating entirely to ImageMapper.mapMessage.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.util.ImageMapper
import app.model.Message2

object SaveUserPrefMapper : (MessageModel) -> Message2 {
    override fun invoke(t: MessageModel) = ImageMapper.mapMessage(t)
}
