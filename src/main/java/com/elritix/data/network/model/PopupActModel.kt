/*
 * A popup with text, image, link, start and end times, position, icon and two rectangles.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * cancel_rect and confirm_rect have no defaults, so both keys are required; equality compares
 * these arrays by reference.
 */
@JsonClass(generateAdapter = true)
data class PopupActModel(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val image: String = "",
    val url: String = "",
    @Json(name = "start_time")
    val startTime: Long = 0L,
    @Json(name = "end_time")
    val endTime: Long = 0L,
    @Json(name = "pop_position")
    val popPosition: Int = 0,
    val icon: String = "",
    @Json(name = "cancel_rect")
    val cancelRectF: FloatArray,
    @Json(name = "confirm_rect")
    val confirmRectF: FloatArray
)

