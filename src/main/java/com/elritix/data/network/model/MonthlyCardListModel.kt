/*
 * A card product as its JSON gives it: ids, price and fee, coin and premium amounts, days, display
 * texts and colours, activity, expiry and time data, and a buy link with a badge. Properties
 * without @Json, such as mark, price, coin and days, read the key of their own name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any key may be absent; id comes from "product_id", and status
 * is text while expired is a number.
 */
@JsonClass(generateAdapter = true)
data class MonthlyCardListModel(
    @Json(name = "product_id")
    val id: String = "",
    val mark: String = "",
    val currency: String = "",
    @Json(name = "order_type")
    val orderType: Int = 0,
    @Json(name = "card_type")
    val cardType: Int = 0,
    val price: Float = 0f,
    @Json(name = "order_fee")
    val orderFee: Float = 0f,
    val coin: Int = 0,
    val premium: Int = 0,
    @Json(name = "receive_premium")
    val receivePremium: Int = 0,
    val days: Int = 0,
    val title: String = "",
    @Json(name = "title_background_color")
    val titleBackgroundColor: String = "",
    @Json(name = "title_font_color")
    val titleFontColor: String = "",
    @Json(name = "envelope_color")
    val envelopeColor: String = "",
    val expired: Int = 0,
    val status: String = "",
    @Json(name = "activity_text")
    val activityText: String = "",
    @Json(name = "daily_receive_paypal")
    val dailyReceivePaypal: Int = 0,
    @Json(name = "is_activity")
    val isActivity: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L,
    @Json(name = "current_time")
    val currentTime: Long = 0L,
    @Json(name = "daily_receive")
    val dailyReceive: Int = 0,
    @Json(name = "buy_url")
    val buyUrl: String = "",
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = ""
)

