package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The book's score read by position: first is the average, second the total, third the
 * number of scores.
 */
@JsonClass(generateAdapter = true)
data class ScoreInfoTripleModel(
    @Json(name = "avg") val first: Int = 0,
    @Json(name = "total") val second: Int = 0,
    @Json(name = "num") val third: Int = 0
)
