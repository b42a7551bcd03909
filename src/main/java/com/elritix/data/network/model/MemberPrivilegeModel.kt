package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One VIP privilege: its icon (name) and its text (value), an "&" parting text from title.
 */
@JsonClass(generateAdapter = true)
data class MemberPrivilegeModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "value") val value: String = ""
)
