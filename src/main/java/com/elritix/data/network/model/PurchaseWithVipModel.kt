package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The VIP products.
 */
@JsonClass(generateAdapter = true)
data class PurchaseWithVipModel(
    @Json(name = "list") val products: List<PurchaseProductModel> = emptyList()
)
