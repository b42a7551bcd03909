package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys differ from the property names: type maps to id, name to title, and checked to
 * platform.
 */
@JsonClass(generateAdapter = true)
data class MessageTypeListModel(
    @Json(name = "type") val id: Int = 0,
    @Json(name = "name") val title: String = "",
    @Json(name = "show") val show: Boolean = false,
    @Json(name = "unread_num") val unreadNum: Int = 0,
    @Json(name = "checked") val platform: Int = 0
) {
    /** The "checked" value, under the name the message screen mapper reads. */
    val checked: Int get() = platform
}
