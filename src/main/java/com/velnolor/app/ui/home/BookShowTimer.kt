/*
 * Sends an item_show event for a book, built from its ItemSensorData, then marks the book as shown
 * and removes its pending timer from the view model. The Long argument is unused.
 */
package com.velnolor.app.ui.home

import app.framework.common.ui.reader_group.createEmptyJson
import group.deny.app.analytics.SensorsAnalytics

class BookShowTimer(
    private val sensorData: ItemSensorData,
    private val page: String,
    private val viewModel: SensorsAnalyticsViewModel,
    private val bookId: String,
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        val recommendId = sensorData.recommendId
        val rankingType = sensorData.rankingType
        // This local shadows the constructor's bookId, so the event carries the sensor data's id
        // while the view-model bookkeeping at the end uses this.bookId.
        val bookId = sensorData.bookId
        val rankId = sensorData.rankId
        val rankingScope = sensorData.rankingScope
        val indexInGroup = sensorData.indexInGroup
        val indexInPage = sensorData.indexInPage
        val dataId = sensorData.dataId
        val params = createEmptyJson(page, "page", bookId, "bookId")
        // Nullable fields like this one are written only when present, so a missing value leaves
        // its key out of the event.
        recommendId?.let { params.put("recommend_id", it) }
        params.put("page", page)
        rankingType?.let { params.put("ranking_type", it) }
        params.put("book_id", bookId)
        rankId?.let { params.put("ranking_id", it) }
        rankingScope?.let { params.put("ranking_scope", it) }
        params.put("index_in_group", indexInGroup)
        params.put("index_in_page", indexInPage)

        dataId?.let {
            params.put("data_id", it)
        }

        SensorsAnalytics.sensorsApi?.track("item_show", params)
        viewModel.shownBookIds.add(this.bookId)
        viewModel.bookTimers.remove(this.bookId)
    }
}
