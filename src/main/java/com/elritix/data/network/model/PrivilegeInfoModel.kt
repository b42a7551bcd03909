package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The privilege part of the VIP detail: first-purchase perks, the discount, the member privileges,
 * the premium books, and the names of the coin and premium currencies. Every key is optional, so
 * PrivilegeInfoModel() is the value of a missing "privilege_info".
 */
@JsonClass(generateAdapter = true)
data class PrivilegeInfoModel(
    @Json(name = "first_buy")
    val firstBuy: List<FirstBuyModel> = emptyList(),
    @Json(name = "discount")
    val discount: Int = 0,
    @Json(name = "member_privilege")
    val memberPrivilege: List<MemberPrivilegeModel> = emptyList(),
    @Json(name = "premium_books")
    val premiumBooks: List<PremiumBookModel> = emptyList(),
    @Json(name = "coin_name")
    val coinName: String = "",
    @Json(name = "premium_name")
    val premiumName: String = "",
    @Json(name = "dedicated_premium")
    val dedicatedPremium: String = ""
)
