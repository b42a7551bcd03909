/*
 * Groups book, free-book and activity lists, two page numbers and a current_class Int list under
 * renamed JSON keys; any missing key falls back to an empty list or 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceBookListModel(
    @Json(name = "book_list")
    val list: List<BookModel> = listOf(),
    @Json(name = "free_book")
    val freeList: List<FreeBookModel> = listOf(),
    @Json(name = "activity")
    val acts: List<ActAllModel> = listOf(),
    @Json(name = "like_book_page")
    val likeBookPage: Int = 0,
    @Json(name = "other_book_page")
    val otherBookPage: Int = 0,
    @Json(name = "current_class")
    val currentClass: List<Int> = listOf()
)
