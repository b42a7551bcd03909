/*
 * Describes one prize; only type lacks a default, so JSON without a type key fails to decode.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeItemModel(
    @Json(name = "icon") val icon: String = "",
    @Json(name = "number") val number: Int = 0,
    @Json(name = "type") val type: String,
    @Json(name = "valid_day") val validDay: Int = 0
)
