/*
 * Holds one cash exchange log entry read from or written to JSON, mapping wire keys such as id and
 * complete_time to properties. Every property has a default, so a missing key yields 0, 0L or an
 * empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExchangeCashLogDetailModel(
    @Json(name = "id")
    val logId: Int = 0,
    // 用户id
    @Json(name = "user_id")
    val userId: Int = 0,
    // 兑换渠道
    @Json(name = "channel")
    val channel: Int = 0,
    @Json(name = "cash")
    val cash: Int = 0,
    @Json(name = "timeline")
    val timeline: Int = 0,
    // 完成时间
    @Json(name = "complete_time")
    val completeTime: Long = 0L,
    // 兑换状态
    @Json(name = "status")
    val status: Int = 0,
    // 兑换状态描述
    @Json(name = "status_text")
    val statusText: String = "",
    @Json(name = "type_text")
    val typeText: String = "",
    // 兑换渠道描述
    @Json(name = "channel_text")
    val channelText: String = ""
)
