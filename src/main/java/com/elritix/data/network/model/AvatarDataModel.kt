package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The uploaded avatar: its new URL.
 */
@JsonClass(generateAdapter = true)
data class AvatarDataModel(
    @Json(name = "url") val url: String? = null
)
