/*
 * Holds an author's other books; author has no default, while books, books_total and app_link fall
 * back to empty or zero when absent.
 */
package com.elritix.data.search.network.model

import com.elritix.data.useraction.network.model.AuthorModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SameAuthorBooksModel(
    @Json(name = "author")
    val author: AuthorModel,
    @Json(name = "books")
    val books: List<BookModel> = emptyList(),
    @Json(name = "books_total")
    val total: Int = 0,
    @Json(name = "app_link")
    val link: String = ""
)
