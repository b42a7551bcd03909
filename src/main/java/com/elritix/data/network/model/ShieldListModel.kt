/*
 * Wraps the shield_list array of book and chapter id entries; a missing key yields an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "shield_list")
    val shieldList: List<ShieldChapterListModel> = emptyList()
)
