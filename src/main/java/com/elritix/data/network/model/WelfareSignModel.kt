package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sign-in calendar: its days, the background and today's and tomorrow's premium.
 */
@JsonClass(generateAdapter = true)
data class WelfareSignModel(
    @Json(name = "welfare_list") val welfareList: List<WelfareSignDayModel> = emptyList(),
    @Json(name = "bg_cover") val bgCover: String = "",
    @Json(name = "today_premium") val todayPremium: String = "",
    @Json(name = "tomorrow_premium") val tomorrowPremium: String = "",
    @Json(name = "today_date") val todayDate: String = ""
)
