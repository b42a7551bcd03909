/*
 * Holds one end-page chapter read from JSON; each missing key falls back to 0 or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndPageChapterContentModel(
    // 书章id
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    // 书章名
    @Json(name = "chapter_title")
    val title: String = "",
    // 内容
    @Json(name = "content")
    var content: String = ""
)
