/*
 * Holds an image URL, a name and an intro; any missing key gives empty text.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivilegeModel(
    @Json(name = "image_url")
    val imageUrl: String = "",
    val name: String = "",
    val intro: String = ""
)

