/*
 * Holds one reward item read from JSON: a prize id, description, integer value, coin name and
 * image string, each zero or empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardItemModel(
    @Json(name = "prize_id")
    val prize_id: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "value")
    val value: Int = 0,
    @Json(name = "coin_name")
    val coin_name: String = "",
    @Json(name = "img")
    val img: String = ""
)
