package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One day of the sign-in calendar.
 */
@JsonClass(generateAdapter = true)
data class WelfareSignDayModel(
    @Json(name = "day") val day: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "icon") val icon: String = ""
)
