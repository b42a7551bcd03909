package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a reading report: the server time, a notice, whether it was read, and the
 * ids of the books finished.
 */
@JsonClass(generateAdapter = true)
data class ReadingReportModel(
    @Json(name = "timestamp") val timestamp: Long = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "is_read") val isRead: Boolean = false,
    @Json(name = "finish_ids") val finishIds: List<Int> = emptyList()
)
