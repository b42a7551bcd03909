/*
 * Describes one book of a ranking list as the server sends it, with Moshi's generated adapter
 * mapping each snake_case key to a property. Every key is optional: missing numbers give 0, text
 * gives "", the score gives 0.0 and the cover gives null.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * total_pv is read as text and source_total_pv as a number; they are separate keys, and neither is
 * derived from the other here.
 */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "book_words")
    val wordCount: Int = 0,
    @Json(name = "read_num")
    val readNum: Int = 0,
    @Json(name = "book_status")
    val bookStatus: Int = 0,
    @Json(name = "book_intro")
    val intro: String = "",
    @Json(name = "class_name")
    val category: String = "",
    @Json(name = "book_cover")
    val bookCover: ImageModel? = null,
    @Json(name = "subclass_name")
    val subCategory: String = "",
    @Json(name = "book_tags")
    val bookTags: String = "",
    @Json(name = "book_short_intro")
    val shortIntro: String = "",
    @Json(name = "author_name")
    val authorName: String = "",
    @Json(name = "book_score")
    val score: Double = 0.0,
    @Json(name = "total_pv")
    val totalPv: String = "",
    @Json(name = "vip_book_label")
    val vipBookLabel: Int = 0,
    @Json(name = "data_id")
    val dataId: String = "",
    @Json(name = "rank_group_id")
    val rankGroupId: Int = 0,
    @Json(name = "rank_type")
    val rankType: String = "",
    @Json(name = "source_total_pv")
    val sourceTotalPv: Int = 0
)

