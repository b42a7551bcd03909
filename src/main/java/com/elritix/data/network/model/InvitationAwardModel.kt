/*
 * Reads JSON "cash" into money, a plain JVM field defaulting to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationAwardModel(
    @Json(name = "cash") @JvmField val money: Int = 0
)
