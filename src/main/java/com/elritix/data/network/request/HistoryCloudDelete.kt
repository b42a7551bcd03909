package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The book ids whose cloud reading history is deleted, sent under "book_id". May be null.
 */
@JsonClass(generateAdapter = true)
class HistoryCloudDelete(@Json(name = "book_id") @JvmField val del: Array<String>? = null)
