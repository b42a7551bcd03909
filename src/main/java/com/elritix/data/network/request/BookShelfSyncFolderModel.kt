/*
 * Shelf folder record with a string tid, order, top flag and nested book entries, extending
 * ShelfSyncItem; every field has a default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync.ShelfSyncItem

@JsonClass(generateAdapter = true)
class BookShelfSyncFolderModel(
    @Json(name = "tid") val tid: String = "",
    @Json(name = "order") val order: Float = 0f,
    @Json(name = "top") val top: Int = 0,
    @Json(name = "items") val items: List<BookShelfSyncBookModel> = arrayListOf()
) : ShelfSyncItem()
