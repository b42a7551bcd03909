/*
 * Holds ten values read from a JSON object, with @Json tying each property to its snake_case key
 * and @JsonClass asking Moshi for a generated adapter. Any key absent from the JSON takes the
 * default shown: zero or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExchangeCashLogModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "channel")
    val channel: Int = 0,
    @Json(name = "cash")
    val cash: Int = 0,
    @Json(name = "timeline")
    val timeline: Int = 0,
    @Json(name = "complete_time")
    val completeTime: Long = 0,
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "status_text")
    val statusText: String = "",
    @Json(name = "type_text")
    val typeText: String = "",
    @Json(name = "channel_text")
    val channelText: String = ""
)
