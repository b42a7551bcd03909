package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chosen reading-preference class ids, sent as they are.
 */
@JsonClass(generateAdapter = true)
data class ReadPrefersModel(
    @Json(name = "class_ids") val ids: IntArray = IntArray(0)
)
