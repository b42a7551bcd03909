/*
 * Describes one VIP purchase option, with prices, currency and badge kept as server text.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * saveMoney, coin and premium have no default, so with Moshi's generated adapter a response
 * lacking any of them fails instead of defaulting. Every other key is optional, and desc2 lands in
 * priceDesc.
 */
@JsonClass(generateAdapter = true)
data class UserVIPRechargeModel(
    val id: String = "",
    val title: String = "",
    val desc: String = "",
    @Json(name = "desc2")
    val priceDesc: String = "",
    @Json(name = "first_month_price")
    val firstMonthPrice: String = "",
    @Json(name = "is_first_month")
    val isFirstMonth: Boolean = false,
    @Json(name = "is_open")
    val isOpen: Boolean = false,
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    val price: String = "",
    val currency: String = "",
    @Json(name = "save_money")
    val saveMoney: Int,
    @Json(name = "effective_days")
    val effectiveDays: Int = 0,
    @Json(name = "origin_price")
    val originPrice: String = "",
    @Json(name = "order_subject_num")
    val orderSubjectNum: String = "",
    val coin: Int,
    val premium: Int,
    @Json(name = "default_selected")
    val defaultSelected: Boolean = false
)

