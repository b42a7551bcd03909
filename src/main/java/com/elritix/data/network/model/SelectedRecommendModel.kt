/*
 * Not a data class, so instances compare by identity; Moshi fills any absent key from these
 * defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectedRecommendModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "books") val books: List<SelectedModel> = emptyList(),
    @Json(name = "recs") val recommends: List<BookModel> = emptyList()
)
