/*
 * Holds an app version notice read from JSON. Each property maps to the named key and falls back
 * to its default when that key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppVersionModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "version_code") val versionCode: Int = 1,
    @Json(name = "version") val versionName: String = "",
    @Json(name = "title") val title: String = ""
)
