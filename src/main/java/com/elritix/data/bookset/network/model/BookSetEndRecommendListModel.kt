/*
 * Carries a list of BookSetOtherBookModel items and an integer pos_id, defaulting to an empty list
 * and zero.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSetEndRecommendListModel(
    @Json(name = "list") val list: List<BookSetOtherBookModel> = listOf(),
    @Json(name = "pos_id") val posId: Int = 0
)
