/*
 * Passes MessageModel to Message2 conversion to ImageMapper.mapMessage, the same way
 * BindAppIdMapper does.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

internal object ReferrerV2Mapper : (MessageModel) -> Message2 {
    override fun invoke(messageModel: MessageModel): Message2 = ImageMapper.mapMessage(messageModel)
}
