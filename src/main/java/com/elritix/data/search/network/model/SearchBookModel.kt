/*
 * Holds one book from a search result, mapped from snake_case JSON keys, with a default for every
 * property so it can be built from any subset of them; cover is the only nullable one. It is a
 * plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
class SearchBookModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "author_name")
    val authorName: String = "",
    @Json(name = "book_label")
    val label: String = "",
    @Json(name = "book_intro")
    val intro: String = "",
    @Json(name = "book_words")
    val bookWords: Int = 0,
    @Json(name = "book_status")
    val bookStatus: Int = 0,
    @Json(name = "book_tags")
    val tags: String = "",
    @Json(name = "book_addon_icon")
    val bookTag: String = "",
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "subclass_name")
    val subclassName: String = "",
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "book_score")
    val score: Float = 0f,
    @Json(name = "total_pv")
    val totalPv: String = "",
    @Json(name = "vip_book_label")
    val vipBookLabel: Int = 0,
    @Json(name = "source_total_pv")
    val sourceTotalPv: Int = 0
) {
    /** The adapter writes "book_id", "book_words", "book_status" and "book_score" from these. */
    val id: Int get() = bookId
    /**
     * Like id, these getters keep no state of their own and just return a constructor property
     * under another name, so the two names always agree.
     */
    val wordCount: Int get() = bookWords
    val status: Int get() = bookStatus
    val bookScore: Float get() = score
}
