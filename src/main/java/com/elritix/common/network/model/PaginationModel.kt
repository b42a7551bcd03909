/*
 * Holds one page of results read by Moshi: the items, a total count, and an optional next offset
 * and next id for further pages.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationModel<out T>(
    @param:Json(name = "data")
    val data: List<T> = emptyList(),
    @param:Json(name = "total")
    val total: Int = 0,
    @param:Json(name = "next_offset")
    val next: Int? = 0,
    @param:Json(name = "next_id")
    val nextToken: String? = null
)
