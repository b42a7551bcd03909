/*
 * Holds a reduction coin count and an integer date, both defaulting to 0 and exposed as plain JVM
 * fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountReductionInfoDetailModel(
    @Json(name = "reduction_coin")
    @JvmField
    val reductionCoin: Int = 0,
    @Json(name = "date")
    @JvmField
    val date: Int = 0
)
