/*
 * Wraps the is_receive Int, 1 when absent, exposed as a JVM field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PraiseBenefitModel(
    @Json(name = "is_receive")
    @JvmField
    val isReceive: Int = 1
)
