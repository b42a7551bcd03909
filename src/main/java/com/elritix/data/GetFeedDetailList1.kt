/*
 * Converts feed detail models into ItemPair values, one per model in the same order, each pairing
 * an optional reply with an optional user.
 */
package com.elritix.data

import app.model.ItemPair
import app.util.ModelMappersKt
import com.elritix.data.network.model.FeedDetailModel
import data.ReplyInfo as FeedDetailReply

internal object GetFeedDetailList1 : Function1<List<FeedDetailModel>, List<ItemPair>> {
    override fun invoke(models: List<FeedDetailModel>): List<ItemPair> {

        return models.map {
            // Either side is null when the model lacks a reply or a user, so consumers must handle
            // half-filled pairs; the reply keeps id, content, time, user id and nick.
            ItemPair(
                it.reply?.let { reply ->
                    FeedDetailReply(
                        reply.id,
                        reply.content,
                        reply.createTime,
                        reply.userId,
                        reply.nick
                    )
                },
                it.user?.let { ModelMappersKt.mapUserFeed(it) }
            )
        }
    }
}
