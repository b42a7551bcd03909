/*
 * Maps a deep-link message page into DLMessageData: each type tab becomes a MessageTypeList, and
 * each message becomes a DLMessage, both in input order.
 */
package com.elritix.data

import app.model.DLMessage
import app.model.DLMessageData
import app.model.MessageTypeList
import app.util.ModelMappersKt
import com.elritix.data.network.model.DLMessageDataModel

internal object DlMessageList1 : Function1<DLMessageDataModel, DLMessageData> {
    override fun invoke(model: DLMessageDataModel): DLMessageData {
        return DLMessageData(
            model.typeList.mapTo(ArrayList()) {
                MessageTypeList(
                    it.id,
                    it.title,
                    it.show,
                    it.unreadNum,
                    it.checked
                )
            },
            model.list.mapTo(ArrayList()) {
                // The nested book goes through mapBook only when present; a message without a book
                // gets null instead of failing.
                DLMessage(
                    it.id,
                    it.title,
                    it.content,
                    it.deepLink,
                    it.image,
                    it.dataType,
                    it.dataId,
                    it.readStatus,
                    it.createTime,
                    it.endTime,
                    it.book?.let { ModelMappersKt.mapBook(it) },
                    it.allMessageId
                )
            }
        )
    }
}
