/*
 * The event part of a dedicated-coupon response. Each of its three numbers is 0 when its key is
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedEventModel(
    @Json(name = "event_id")
    @JvmField val eventId: Int = 0,
    @Json(name = "prize_id")
    @JvmField val prizeId: Int = 0,
    @Json(name = "prize_value")
    @JvmField val prizeValue: Int = 0
)
