package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A channel's more-recommend list: when it was updated and its books.
 */
@JsonClass(generateAdapter = true)
data class UpdateBookListModel(
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "list") val books: List<BookModel> = emptyList()
)
