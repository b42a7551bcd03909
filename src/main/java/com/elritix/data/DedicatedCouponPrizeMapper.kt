/*
 * Wraps ImageMapper.mapMessage as a function object from MessageModel to Message2, with no logic
 * of its own.
 */
package com.elritix.data

import app.model.Message2
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

internal object DedicatedCouponPrizeMapper : (MessageModel) -> Message2 {
    override fun invoke(model: MessageModel): Message2 = ImageMapper.mapMessage(model)
}
