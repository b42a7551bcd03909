/*
 * Acts as a one-argument function that converts a MessageModel reply to a web error report into
 * Message2 through ImageMapper.mapMessage.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message2 as Message
import app.util.ImageMapper

internal object IssueReportDataRepositoryReportWebError1 : Function1<MessageModel, Message> {
    override fun invoke(it: MessageModel): Message {
        return ImageMapper.mapMessage(it)
    }
}
