package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recently-collected shelf group: its name, title, books and id.
 */
@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "data") val list: List<ShelfRecentCollectModel> = emptyList(),
    @Json(name = "id") val id: Int = 0
)
