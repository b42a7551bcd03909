/*
 * Holds one book's purchase and discount figures as read from JSON. @Json maps each property to a
 * snake_case key, and every property has a default, so an absent key falls back to zero, false, an
 * empty string or an empty array.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Prices and the discount are kept as the strings received, and nothing here parses them.
 */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel constructor(
    @Json(name = "chapter_ids")
    val chapterIds: IntArray = intArrayOf(),
    @Json(name = "free_limit_time")
    val freeLimitTime: Long = 0,
    @Json(name = "discount_time")
    val discountTime: Long = 0,
    @Json(name = "discount_relief")
    val discountRelief: String = "",
    @Json(name = "whole_subscribe")
    val wholeSubscrpition: Boolean = false,
    @Json(name = "book_vip")
    val bookVip: Int = 0,
    @Json(name = "discount")
    val discount: String = "",
    @Json(name = "whole_original_price")
    val originalPrice: String = "",
    @Json(name = "whole_price")
    val realPrice: String = "",
    @Json(name = "vip_whole_price")
    val vipPrice: String = "",
    @Json(name = "user_vip_expiry")
    val vipExpiry: Int = 0,
    @Json(name = "coin")
    val coin: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0
)
