package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The book of a dedicated coupon: its id, the coupon count, its name, cover url and price. Every
 * key is optional and gives "" or 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class DedicatedBookModel(
    @Json(name = "id")
    @JvmField val id: String = "",
    @Json(name = "count")
    @JvmField val count: Int = 0,
    @Json(name = "name")
    @JvmField val name: String = "",
    @Json(name = "cover")
    @JvmField val cover: String = "",
    @Json(name = "price")
    @JvmField val price: Float = 0f
)
