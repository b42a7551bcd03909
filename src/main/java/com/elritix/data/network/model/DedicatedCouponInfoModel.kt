package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The dedicated-coupon response; callers keep only data.
 */
@JsonClass(generateAdapter = true)
data class DedicatedCouponInfoModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "data") val data: DedicatedDataModel
)
