package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One welfare-centre slot: its name and whether it is switched on.
 */
@JsonClass(generateAdapter = true)
data class ReaderWelfareModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "enabled") val enabled: Boolean = false
)
