package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys give pos_id 0, an empty title and no books.
 */
@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
        @Json(name = "pos_id") val posId: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "books") val books: List<SearchBookModel> = emptyList()
) {
    /** The position id, under the name the hot-book mapper reads. */
    val id: Int get() = posId
}
