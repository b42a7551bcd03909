package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One first-purchase perk of the VIP privilege info. Missing keys give "".
 */
@JsonClass(generateAdapter = true)
data class FirstBuyModel(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "subscript")
    val subscript: String = ""
)
