/*
 * Moshi model pairing a "list" of BookListModel with "pos_id"; their defaults are an empty list
 * and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "list")
    val list: List<BookListModel> = emptyList(),
    @Json(name = "pos_id")
    val posId: Int = 0
)
