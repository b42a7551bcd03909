/*
 * Pairs an optional next BookSetOtherBookModel with an integer pos_id; @JvmField exposes both as
 * public Java fields.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSetEndRecommendModel(
    @Json(name = "next_book") @JvmField val nextBook: BookSetOtherBookModel? = null,
    @Json(name = "pos_id") @JvmField val posId: Int = 0
)
