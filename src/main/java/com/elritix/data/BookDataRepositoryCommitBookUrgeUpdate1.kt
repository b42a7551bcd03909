/*
 * Converts a MessageModel into a Message2 by handing the whole conversion to ImageMapper.map.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import app.util.ImageMapper

internal object BookDataRepositoryCommitBookUrgeUpdate1 : (MessageModel) -> Message2 {
        override fun invoke(model: MessageModel): Message2 = ImageMapper.map(model)
    }
