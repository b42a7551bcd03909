package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One badge of UserBadgeModel. Every key is optional: a missing key gives false, 0 or "".
 */
@JsonClass(generateAdapter = true)
data class BadgeItemModel(
    @Json(name = "show")
    val show: Boolean = false,
    @Json(name = "num")
    val num: Int = 0,
    @Json(name = "text")
    val text: String = "",
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "update_time")
    val updateTime: Long = 0L
)
