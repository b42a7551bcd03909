/*
 * Maps a network message model to Message2 by handing it wholly to ImageMapper.mapMessage.
 */
package com.elritix.data.bookset

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

object BookSetPurchaseBookMapper : (MessageModel) -> Message2 {
    override fun invoke(message: MessageModel): Message2 = ImageMapper.mapMessage(message)
}
