package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One deep-link message: its text, link and image, what it points at, whether it was read,
 * when it was sent and when it ends (seconds), the book it names and the id of its message group.
 */
@JsonClass(generateAdapter = true)
data class DLMessageModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "data_type") val dataType: Int = 0,
    @Json(name = "data_id") val dataId: Int = 0,
    @Json(name = "read_status") val readStatus: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "book") val book: BookModel? = null,
    @Json(name = "all_message_id") val allMessageId: String = ""
)
