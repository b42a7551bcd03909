/*
 * Holds a list of chapter entries and a total count, and each defaults when absent from the JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "data") val data: List<SimpleChapterModel> = listOf(),
    @Json(name = "total") val total: Int = 0
)
