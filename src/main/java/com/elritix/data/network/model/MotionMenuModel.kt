/*
 * Describes one menu entry decoded from JSON by Moshi, mapping the snake_case keys to properties;
 * a key absent from the JSON keeps its empty-string or zero default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asking Moshi's code generator to build this class's adapter means decoding needs no reflection.
 */
@JsonClass(generateAdapter = true)
data class MotionMenuModel(
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "position") val position: String = "",
    @Json(name = "show_type") val showType: Int = 0,
    @Json(name = "show_value") val showValue: String = "",
    @Json(name = "show_color") val showColor: String = ""
)
