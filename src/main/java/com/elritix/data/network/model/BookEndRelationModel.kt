/*
 * Moshi model mapping eight snake_case JSON keys to properties, each with a default that is used
 * when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bookStatus defaults to 1 rather than 0, and totalPv is a String while sourceTotalPv is an Int.
 */
@JsonClass(generateAdapter = true)
data class BookEndRelationModel(
    @Json(name = "relation_book_id")
    val relationBookId: String = "",
    @Json(name = "deep_link")
    val deepLink: String = "",
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "book_status")
    val bookStatus: Int = 1,
    @Json(name = "total_pv")
    val totalPv: String = "",
    @Json(name = "source_total_pv")
    val sourceTotalPv: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "copywriting")
    val copyWriting: String = ""
)
