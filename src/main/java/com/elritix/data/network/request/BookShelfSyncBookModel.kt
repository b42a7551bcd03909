package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync.ShelfSyncItem

/**
 * Book entry. tid is an Int here, while the folder model's tid is a String.
 */
@JsonClass(generateAdapter = true)
class BookShelfSyncBookModel(
    @Json(name = "tid") @JvmField val tid: Int = 0,
    @Json(name = "order") @JvmField val order: Float = 0f,
    @Json(name = "order_file") @JvmField val orderFile: Float = 0f,
    @Json(name = "top") @JvmField val top: Int = 0
) : ShelfSyncItem() {
    // The fields are public for the generated adapter; Java callers keep their getters.
    fun getTid(): Int = tid
    fun getOrder(): Float = order
    fun getOrderFile(): Float = orderFile
    fun getTop(): Int = top
}
