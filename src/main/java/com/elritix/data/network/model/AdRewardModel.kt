/*
 * Holds one reward response read by Moshi; keys missing from the JSON keep the constructor
 * defaults, so code reads -1 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a plain class, not a data class, so two instances with equal fields are still unequal
 * under ==.
 */
@JsonClass(generateAdapter = true)
class AdRewardModel(
    @Json(name = "code") val code: Int = -1,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "props_reward") val propsReward: Int = 0,
    @Json(name = "msg") val msg: String = "",
    @Json(name = "is_update_version") val isUpdateVersion: Boolean = false,
    @Json(name = "advertis_page") val page: String = "",
    @Json(name = "show_book_num") val showBookNum: Int = 0,
) {
    /** The adapter's names for [propsReward] and [isUpdateVersion]. */
    val props_reward: Int get() = propsReward
    val isUpdate: Boolean get() = isUpdateVersion
}
