package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The last-page info of a book: who reads it, whether they follow it, and whether it is
 * an original book. An absent key gives 0; an explicit null fails.
 */
@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "user_id") @JvmField val userId: Int = 0,
    @Json(name = "follow_status") @JvmField val followStatus: Int = 0,
    @Json(name = "book_id") @JvmField val bookId: Int = 0,
    @Json(name = "is_original_book") @JvmField val isOriginalBook: Int = 0
)
