/*
 * Describes the chapter-unlock hint payload, binding each property to its snake_case JSON key with
 * @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These defaults fill keys missing from the JSON when the adapter passes a mask; discount defaults
 * to 1F and vipPrice is a String defaulting to "0".
 */
@JsonClass(generateAdapter = true)
data class ChapterUnlockHintModel(
    @Json(name = "discount")
    val discount: Float = 1F,
    @Json(name = "discount_relief")
    val discountText: String = "",
    @Json(name = "read_tips")
    val readTips: String = "",
    @Json(name = "is_new_book")
    val isNewBook: Boolean = false,
    @Json(name = "original_price")
    val originalPrice: Int = 0,
    @Json(name = "vip_price")
    val vipPrice: String = "0",
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "price")
    val realPrice: Int = 0,
    @Json(name = "buy_vip_tips")
    val buyVipTips: String = "",
    @Json(name = "cost_type")
    val type: Int = 0
)
