/*
 * Exposes ImageMapper.mapMessage as a MessageModel-to-Message2 function object; the conversion
 * itself lives there.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

internal object FreeLimitExchangeMapper : (MessageModel) -> Message2 {
    override fun invoke(model: MessageModel): Message2 = ImageMapper.mapMessage(model)
}
