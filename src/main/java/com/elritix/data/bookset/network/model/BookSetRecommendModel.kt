/*
 * Every property has a default, so the JSON may omit any key; postId is read from the pos_id key,
 * and generateAdapter asks Moshi codegen for a matching adapter.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSetRecommendModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "list")
    val list: List<BookSetOtherBookModel> = emptyList(),
    @Json(name = "pos_id")
    val postId: Int = 0
)
