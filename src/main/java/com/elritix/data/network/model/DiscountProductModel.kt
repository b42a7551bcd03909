/*
 * Describes one discount product as read from JSON. Moshi maps each snake_case key to a property,
 * and any key missing from the payload falls back to the empty string, zero or empty list given
 * here.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter relies on these defaults: properties whose keys are absent get them through a bit
 * mask.
 */
@JsonClass(generateAdapter = true)
data class DiscountProductModel(
    @Json(name = "product_id")
    val skuId: String = "",
    @Json(name = "currency")
    val currencyCode: String = "",
    @Json(name = "coin_name")
    val coinName: String = "",
    @Json(name = "price")
    val price: Int = 0,
    @Json(name = "average_reduction")
    val averageReduction: String = "",
    @Json(name = "rule_desc")
    val ruleDesc: String = "",
    @Json(name = "discount_rank")
    val discountRank: List<DiscountRankModel> = emptyList(),
    @Json(name = "buy_image_url")
    val imageUrl: String = "",
    @Json(name = "privileges")
    val privileges: List<PrivilegeModel> = listOf(),
    @Json(name = "images")
    val images: List<String> = emptyList()
)
