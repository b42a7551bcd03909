/*
 * Sends a tag_book_show event for a book shown under a tag, then updates the same shownBookIds and
 * bookTimers that BookShowTimer uses, keyed by bookId.
 */
package com.velnolor.app.ui.home

import app.framework.common.ui.reader_group.createEmptyJson
import group.deny.app.analytics.SensorsAnalytics

class TopTagBookShowTimer(
    private val page: String,
    private val bookId: String,
    private val tag: String?,
    private val viewModel: SensorsAnalyticsViewModel,
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        val params = createEmptyJson(page, "page", bookId, "bookId")
        // A null tag is left out of the event.
        tag?.let { params.put("tag", it) }
        params.put("page", page)
        params.put("book_id", bookId)
        SensorsAnalytics.sensorsApi?.track("tag_book_show", params)
        viewModel.shownBookIds.add(bookId)
        viewModel.bookTimers.remove(bookId)
    }
}
