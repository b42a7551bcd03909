/*
 * Holds a PointWallModel list and an Int position, defaulting to empty and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionModel(
    @Json(name = "list")
    val list: List<PointWallModel> = listOf(),
    @Json(name = "position")
    val position: Int = 0
)
