/*
 * Holds the channel list, the product list read from charge_list, the review flag and a prize
 * count, which default to empty lists, false and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channel_list")
    val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "charge_list")
    val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "is_review")
    val isReview: Boolean = false,
    @Json(name = "user_prize_number")
    val userPrizeNumber: Int = 0,
)
