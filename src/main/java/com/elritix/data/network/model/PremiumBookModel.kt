package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * 霸王票-福利信息
 *
 * @property bookCover 书籍封面
 * @property bookId 书籍id
 * @property bookName 书籍名称
 * @property premium 参加霸王票投选的票数
 * @property status 状态
 *
 */
@JsonClass(generateAdapter = true)
data class PremiumBookModel(
    @Json(name = "book_cover")
    val bookCover: BookCoverModel?,
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "premium")
    val premium: Int = 0,
    @Json(name = "status")
    val status: Int = 0
)
