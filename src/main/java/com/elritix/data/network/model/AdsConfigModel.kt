/*
 * Wraps an update time and a list of AdConfigItemModel entries; a missing key leaves 0 or an empty
 * list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import operation.dialog.lib.data.network.AdConfigItemModel

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time")
    val updateTime: Long = 0,
    @Json(name = "ads")
    val ads: List<AdConfigItemModel> = listOf()
)
