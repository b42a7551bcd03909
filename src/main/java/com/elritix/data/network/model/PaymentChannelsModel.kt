/*
 * Holds the channel list read from the key data and an is_review flag, defaulting to an empty list
 * and false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    @Json(name = "data")
    val channels: List<PaymentChannelModel> = listOf(),
    @Json(name = "is_review")
    val isReview: Boolean = false
)
