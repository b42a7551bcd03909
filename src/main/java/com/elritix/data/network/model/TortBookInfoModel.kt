package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book that an infringement report can name.
 */
@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "book_cover") val cover: String = ""
)
