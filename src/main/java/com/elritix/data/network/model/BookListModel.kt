/*
 * Summary of one book for list display; cover has no default and must be present in the JSON,
 * unlike the other three fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookListModel(

    @Json(name = "book_cover")
    val cover: CoverModel,
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "section_id")
    val sectionId: Int = 0
)
