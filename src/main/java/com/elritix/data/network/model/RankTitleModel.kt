/*
 * Describes one rank heading by id, name and link string, with 0 and empty-string defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RankTitleModel(
    @Json(name = "rank_id")
    val rankId: Int = 0,
    @Json(name = "rank_name")
    val rankName: String = "",
    @Json(name = "deep_link")
    val deepLink: String = ""
)
