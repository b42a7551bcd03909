/*
 * Holds two Long times and two Boolean switches read from snake-case keys; @JvmField exposes them
 * as Java fields, and missing switches default to true.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSwitchModel(
    @JvmField
    @Json(name = "before_time")
    val beforeTime: Long = 0,
    @JvmField
    @Json(name = "today_time")
    val todayTime: Long = 0,
    @JvmField
    @Json(name = "real_switch")
    val realSwitch: Boolean = true,
    @JvmField
    @Json(name = "today_switch")
    val todaySwitch: Boolean = true
)
