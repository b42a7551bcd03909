/*
 * Sends a message_item_show event describing one message, then records its id as shown and drops
 * its timer entry in the view model. The Long argument is unused.
 */
package com.velnolor.app.ui.home

import app.framework.common.ui.reader_group.createEmptyJson
import group.deny.app.analytics.SensorsAnalytics

class MessageShowTimer(
    private val messageId: String,
    private val messageType: String,
    private val bookId: String?,
    private val hasImage: Boolean,
    private val isFold: Boolean,
    private val viewModel: SensorsAnalyticsViewModel,
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        val params = createEmptyJson(messageId, "messageId", messageType, "messageType")
        params.put("msg_id", messageId)
        params.put("type", messageType)
        // A null bookId leaves book_id out of the event.
        bookId?.let { params.put("book_id", it) }
        params.put("has_image", hasImage)
        params.put("is_fold", isFold)

        SensorsAnalytics.sensorsApi?.track("message_item_show", params)
        viewModel.shownMessageIds.add(messageId)
        viewModel.messageTimers.remove(messageId)
    }
}
