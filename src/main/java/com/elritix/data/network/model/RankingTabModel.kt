/*
 * One ranking tab: its icons, group and type ids and titles, and its selectable rankings, read
 * from the item key into list. Every key is optional and gives 0, "" or an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "icon_url")
    val iconUrl: String = "",
    @Json(name = "icon_url_active")
    val iconUrlActive: String = "",
    @Json(name = "item")
    val list: List<RankingSelectModel> = emptyList(),
    @Json(name = "rank_type_id")
    val rankTypeId: Int = 0,
    @Json(name = "rank_type_title")
    val rankTypeTitle: String = "",
    @Json(name = "rank_group_id")
    val rankGroupId: Int = 0,
    @Json(name = "rank_group_title")
    val rankGroupTitle: String = ""
)

