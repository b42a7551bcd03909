/*
 * Holds a titled list of ItemModel entries; both fields default to empty when missing from the
 * JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(

    @Json(name = "item")
    val item: List<ItemModel> = emptyList(),
    @Json(name = "title")
    val title: String = ""
)
