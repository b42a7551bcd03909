/*
 * Converts a message page into MessageData: type tabs become MessageTypeList entries and messages
 * become NewMessage entries, both in input order.
 */
package com.elritix.data

import app.model.MessageData
import app.model.MessageTypeList
import app.model.NewMessage
import com.elritix.data.network.model.MessageDataModel

internal object NewMessageList1 : Function1<MessageDataModel, MessageData> {
    override fun invoke(model: MessageDataModel): MessageData {
        return MessageData(
            model.typeList.map {
                // map is used here rather than mapTo, so the results are typed as List instead of
                // ArrayList.
                MessageTypeList(
                    it.id,
                    it.title,
                    it.show,
                    it.unreadNum,
                    it.checked
                )
            },
            model.list.map {
                // Each NewMessage keeps id, title, content, status code, platform, add time, type,
                // status, event id and group id, passed by position, so the order matters.
                NewMessage(
                    it.messageId,
                    it.title,
                    it.content,
                    it.statusCode,
                    it.platform,
                    it.addTime,
                    it.type,
                    it.status,
                    it.eventId,
                    it.groupId
                )
            }
        )
    }
}
