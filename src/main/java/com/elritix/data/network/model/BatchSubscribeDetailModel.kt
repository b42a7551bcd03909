package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One chapter of a batch unlock: the book, the coins it cost, when (seconds) and its title.
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "cost_time") val costTime: Long = 0,
    @Json(name = "chapter_title") val chapterTitle: String = ""
)
