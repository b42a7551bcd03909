/*
 * Holds a title and the StoreRecommendModel list read from the "data" key, each with a default
 * value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubRecommendModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "data") val recommends: List<StoreRecommendModel> = listOf()
)
