package com.elritix.data

import app.model.Message2 as Message
import com.elritix.common.network.model.MessageModel

internal object AuthDataRepositoryCheckEmailCodeNoLogin1 : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message {
        // Same b_2.G conversion as the other MessageModel mappers.
        return it.toDomain()
    }
}
