package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether the user has scored the book, the target, when, and the scores (average, total
 * and number of scores).
 */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "is_score") val isScore: Boolean = false,
    @Json(name = "target") val target: Int = 0,
    @Json(name = "time") val time: Long = 0,
    @Json(name = "score_info") val scoreInfo: ScoreInfoTripleModel = ScoreInfoTripleModel()
)
