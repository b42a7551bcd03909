package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One banner of a store recommend block. Every key is optional and gives "" when missing.
 */
@JsonClass(generateAdapter = true)
data class StoreRecommendBannerModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "event_id")
    val eventId: String = "",
    @Json(name = "group_id")
    val groupId: String = "",
    @Json(name = "content_type")
    val contentType: String = "",
    @Json(name = "content_id")
    val contentId: String = ""
)
