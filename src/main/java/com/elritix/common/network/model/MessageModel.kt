/*
 * Holds a response's code, desc, message and reward_value from JSON, and each falls back to its
 * default when its key is absent.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "reward_value") val rewardValue: Int = 0
)
