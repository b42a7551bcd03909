package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply to a feed: its id, text, when it was written (seconds), and who wrote it.
 */
@JsonClass(generateAdapter = true)
data class FeedDetailReplyModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "create_time") val createTime: Long = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "nick") val nick: String = ""
)
