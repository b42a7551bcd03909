package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupActModel(
    val desc: String = "",
    val image: String = "",
    val url: String = "",
    @Json(name = "cancel_rect")
    val cancelRectF: FloatArray,
    @Json(name = "confirm_rect")
    val confirmRectF: FloatArray
)

