/*
 * Holds a first-push flag, hidden and mode integers, a ShelfSyncItem list and an optional section,
 * each under the JSON key given by @Json. Every parameter has a default value.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync.ShelfSyncItem

@JsonClass(generateAdapter = true)
class BookShelfSyncListModel(
    @Json(name = "is_first_push")
    val isFirstPush:Boolean = false,
    @Json(name = "hidden")
    val hidden : Int = 0,
    @Json(name = "mode")
    val mode : Int = 0,
    @Json(name = "list")
    val list : List<ShelfSyncItem> = emptyList(),
    @Json(name = "section")
    val section : String? = null
)
