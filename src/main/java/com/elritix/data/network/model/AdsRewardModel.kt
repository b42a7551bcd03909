/*
 * Holds one reward count, exposed as a Java field and defaulting to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsRewardModel(
    @JvmField
    @Json(name = "reward")
    val reward: Int = 0
)
