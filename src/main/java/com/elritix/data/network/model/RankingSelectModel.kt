package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One selectable ranking under a ranking tab. Every key is optional: missing numbers give 0 and
 * missing text "".
 */
@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "data_type")
    val dataType: Int = 0,
    @Json(name = "rank_id")
    val rankId: Int = 0,
    @Json(name = "rank_title")
    val rankTitle: String = "",
    @Json(name = "icon_url")
    val iconUrl: String = "",
    @Json(name = "icon_url_active")
    val iconUrlActive: String = "",
    @Json(name = "rank_type")
    val rankType: String = ""
)
