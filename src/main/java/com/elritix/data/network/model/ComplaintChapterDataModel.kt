package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The state of a chapter complaint: how many were made, whether the chapter is shielded, and the
 * status. An absent key gives its default; an explicit null fails.
 */
@JsonClass(generateAdapter = true)
data class ComplaintChapterDataModel(
    @Json(name = "number") @JvmField val number: Int = 0,
    @Json(name = "is_shield") @JvmField val shield: Int = 0,
    @Json(name = "status") @JvmField val status: Boolean = false
)
