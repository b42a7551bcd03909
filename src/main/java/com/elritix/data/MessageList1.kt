/*
 * Maps each message list entry to a MessageList carrying id, title, content, status code and add
 * time, one per input, in order.
 */
package com.elritix.data

import app.model.MessageList
import com.elritix.data.network.model.MessageListModel

internal object MessageList1 : Function1<List<MessageListModel>, List<MessageList>> {
    override fun invoke(msgs: List<MessageListModel>): List<MessageList> {
        return msgs.map {
            MessageList(
                it.id,
                it.title,
                it.content,
                it.statusCode,
                it.addTime
            )
        }
    }
}
