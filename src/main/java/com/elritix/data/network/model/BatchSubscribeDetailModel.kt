package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One batch-unlock record: the book, the coins it cost and when (seconds).
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "cost_time") val costTime: Long = 0
)
