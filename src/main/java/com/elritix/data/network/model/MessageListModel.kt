/*
 * One message entry: id, title, content, status code and add time, each zero or empty when its key
 * is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageListModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "status_code") val statusCode: String = "",
    @Json(name = "add_time") val addTime: Long = 0
)
