package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One recommend block of a page section. Every key is optional: a missing name gives "", missing
 * books an empty list, and the numbers 0.
 */
@JsonClass(generateAdapter = true)
data class RecommendModel(
    val name: String = "",
    val books: List<BookModel> = emptyList(),
    val type: Int = 0,
    @Json(name = "limit_time")
    val limitTime: Long = 0L,
    @Json(name = "pos_id")
    val posId: Int = 0
) {
    /** The books under the name the cache readers use. */
    @Transient
    @JvmField
    val items: List<BookModel> = books

    /**
     * The defaults form that the cache readers call with a mask (31 for all defaults) and a null
     * marker: each set bit takes the default of that parameter, in declaration order.
     */
    constructor(name: String?, books: List<BookModel>?, type: Int, limitTime: Long, posId: Int, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else name!!,
        if (mask and 2 != 0) emptyList() else books!!,
        if (mask and 4 != 0) 0 else type,
        if (mask and 8 != 0) 0L else limitTime,
        if (mask and 16 != 0) 0 else posId
    )
}
