/*
 * Pairs one book id with a list of chapter ids, defaulting to 0 and an empty list when keys are
 * missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldChapterListModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_ids")
    val chapterIds: List<Int> = emptyList()
)
