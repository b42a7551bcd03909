/*
 * A discount offer as the JSON sends it, with its prices, images, rules, ranks and privileges.
 * banner and recommends (key tj) have no defaults, so a response without them fails, while every
 * other key may be absent. price, discount and privileges have no @Json name and are read under
 * those names. The key currency fills currencyCode.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountDetailInfoModel(
    @Json(name = "product_id")
    val productId: String = "",
    val price: Int = 0,
    @Json(name = "currency")
    val currencyCode: String = "",
    val discount: Int = 0,
    @Json(name = "discount_desc")
    val discountDesc: String = "",
    @Json(name = "is_bought")
    val isBought: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L,
    @Json(name = "average_reduction")
    val averageReduction: String = "",
    @Json(name = "total_reduction_coin")
    val totalReductionCoin: Int = 0,
    @Json(name = "total_reduction_replace_text")
    val totalReplaceText: String = "",
    @Json(name = "buy_image_url")
    val buyImageUrl: String = "",
    @Json(name = "bought_image_url")
    val boughtImageUrl: String = "",
    @Json(name = "rule_desc")
    val ruleDesc: String = "",
    @Json(name = "discount_rank")
    val discountRank: List<DiscountRankModel> = emptyList(),
    val privileges: List<PrivilegeModel> = emptyList(),
    val banner: DialogRecommendBannerModel,
    @Json(name = "tj")
    val recommends: StoreRecommendModel
)

