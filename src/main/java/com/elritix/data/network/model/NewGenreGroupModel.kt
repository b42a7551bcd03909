package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys decode to an empty list and an empty title.
 */
@JsonClass(generateAdapter = true)
data class NewGenreGroupModel(
    @Json(name = "item")
    val item: List<NewGenreItemModel> = emptyList(),
    @Json(name = "title")
    val title: String = ""
) {
    /** The group's genres, under the name the genre list mapper reads. */
    val items: List<NewGenreItemModel> get() = item
}
