/*
 * Holds an index, the last book id and optional StoreRecommendModel data, each taking its declared
 * default when its JSON key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedItemModel(
        @Json(name = "index")
        val index: Int = 0,
        @Json(name = "last_book_id")
        val lastBookId: String = "",
        @Json(name = "data")
        val data: StoreRecommendModel? = null
)
