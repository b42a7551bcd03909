/*
 * Holds one book entry decoded from JSON, with each property bound by @Json to a snake_case key.
 * Every property has a default, so FreeBookModelJsonAdapter can build it when keys are missing,
 * and bookCover alone may be null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeBookModel(
    @Json(name = "book_cover")
    val bookCover: BookCoverModel? = null,
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "book_score")
    val bookScore: Double = 0.0,
    @Json(name = "book_update")
    val bookUpdate: Long = 0,
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "limit_end_time")
    val limitEndTime: Long = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "subclass_id")
    val subclassId: Int = 0,
    @Json(name = "update_time")
    val updateTime: Long = 0
)
