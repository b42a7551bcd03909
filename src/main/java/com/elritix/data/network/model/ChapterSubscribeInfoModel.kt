/*
 * Holds one chapter's text, reading tips and pricing as received under snake_case keys. Every
 * parameter has a default, so a missing key yields an empty string, zero or false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class rather than a data class, so it has no generated equals, copy or componentN
 * functions, and instances compare by identity.
 */
@JsonClass(generateAdapter = true)
class ChapterSubscribeInfoModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "chapter_price") val chapterPrice: Int = 0,
    @Json(name = "chapter_content") val content: String = "",
    @Json(name = "read_tips") val readTips: String = "",
    @Json(name = "cost_type") val costType: Int = 0,
    @Json(name = "is_new_book") val isNewBook: Boolean = false,
    @Json(name = "original_price") val originalPrice: Int = 0,
    @Json(name = "if_discount_price") val ifDiscountPrice: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "discount") val discount: Float = 0.0f,
    @Json(name = "discount_relief") val discountText: String = "",
) {
    /** The adapter writes "chapter_title", "chapter_content" and "discount_relief" from these. */
    val chapterTitle: String get() = title
    val chapterContent: String get() = content
    val discountRelief: String get() = discountText
}
