package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * purchaseToken and skuId have no JSON key and are never read from or written to JSON.
 */
@JsonClass(generateAdapter = true)
data class PaymentResultModel(
    @Json(name = "code") val code: Int,
    @Json(name = "desc") val message: String,
    @Json(name = "data") val data: DialogRecommendModel,
    val purchaseToken: String? = null,
    val skuId: String? = null
)
