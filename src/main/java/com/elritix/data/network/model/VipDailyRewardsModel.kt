package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The VIP daily reward: its id, title, description and whether it was received.
 */
@JsonClass(generateAdapter = true)
data class VipDailyRewardsModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "received") val received: Boolean = false
)
