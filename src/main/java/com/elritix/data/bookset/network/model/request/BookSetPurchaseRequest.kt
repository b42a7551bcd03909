/*
 * Request body for a book set purchase, with the chosen book ids sent as JSON "book_ids".
 */
package com.elritix.data.bookset.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ids default to null when none are passed.
 */
@JsonClass(generateAdapter = true)
class BookSetPurchaseRequest(
    @Json(name = "book_ids")
    @JvmField
    val purchaseBookIds: Array<Int>? = null
)
