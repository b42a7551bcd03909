/*
 * Converts a network MessageModel into the app's Message2 type by handing it straight to
 * ImageMapper.mapMessage.
 */
package com.elritix.data

import app.model.Message2 as Message
import app.util.ImageMapper
import com.elritix.common.network.model.MessageModel

internal object AuthDataRepositoryCheckEmailCodeFromChangeEmail1 : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message {
        return ImageMapper.mapMessage(it)
    }
}
