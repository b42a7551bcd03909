/*
 * Represents one book entry inside a book set as exchanged in JSON, mapping each property to a
 * snake_case key through its @Json name. Every property has a default, so an absent key yields 0,
 * 0f, an empty string or a null cover.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * With generateAdapter = true, Moshi uses the class named BookSetOtherBookModelJsonAdapter in this
 * package instead of reflection, so any renamed key here must also change there.
 */
@JsonClass(generateAdapter = true)
data class BookSetOtherBookModel(
    @Json(name = "book_id")
    val id: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "book_tags")
    val tags: String = "",
    @Json(name = "book_status")
    val status: Int = 0,
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "subclass_name")
    val subclassName: String = "",
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "book_score")
    val score: Float = 0f,
    @Json(name = "book_addon_icon")
    val bookTag: String = "",
    @Json(name = "vip_book_label")
    val vipBookLabel: Int = 0,
    @Json(name = "total_pv")
    val totalPv: String = "",
    @Json(name = "book_words")
    val bookWords: Int = 0,
    @Json(name = "volume_number")
    val volumeNumber: Int = 0,
    @Json(name = "book_inner_level")
    val bookInnerLevel: Int = 0
)
