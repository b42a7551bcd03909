/*
 * One genre entry that maps the keys group_id, group_img, group_name and sort onto properties,
 * each with a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreItemModel(
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "group_img")
    val groupImg: String = "",
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "sort")
    val sort: Int = 0
)
