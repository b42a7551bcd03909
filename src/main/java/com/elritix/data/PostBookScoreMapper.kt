/*
 * Converts a MessageModel into Message2 by delegating entirely to ImageMapper.mapMessage.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

object PostBookScoreMapper : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel): Message2 = ImageMapper.mapMessage(it)
}
