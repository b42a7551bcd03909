/*
 * Holds a JSON object that pairs an optional nested charge-info model with a title, content text
 * and an is_show flag that defaults to false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetainPaymentModel(
    @Json(name = "charge_info") val retainChargeInfoModel: RetainChargeInfoModel? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "is_show") val isShow: Boolean = false,
    @Json(name = "title") val title: String = ""
)
