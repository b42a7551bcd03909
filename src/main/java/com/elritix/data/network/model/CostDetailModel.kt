/*
 * Holds nine values bound to snake_case JSON keys: ids, coin and premium amounts, a cost time, a
 * chapter title, reduction_coin and is_batch as an Int. Every property has a zero or empty
 * default, which applies whenever its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CostDetailModel(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "book_id")
    val bookId: Int = 0,

    @Json(name = "chapter_id")
    val chapterId: Int = 0,

    @Json(name = "coin")
    val coin: Int = 0,

    @Json(name = "premium")
    val premium: Int = 0,

    @Json(name = "cost_time")
    val costTime: Long = 0,

    @Json(name = "chapter_title")
    val chapterTitle: String = "",

    @Json(name = "reduction_coin")
    val discountCoin: Int = 0,

    @Json(name = "is_batch")
    val batch: Int = 0
)
