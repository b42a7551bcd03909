/*
 * Converts the like submission's network message into the app's Message2 model through
 * ImageMapper.mapMessage.
 */
package com.elritix.data.comment

import com.elritix.common.network.model.MessageModel
import app.util.ImageMapper
import app.model.Message2 as Message

internal object SubmitCommentLikeMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel) = ImageMapper.mapMessage(it)
}
