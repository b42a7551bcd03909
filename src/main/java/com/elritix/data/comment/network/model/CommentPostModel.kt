package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only target and content are required. The other three fields default to null when omitted.
 */
@JsonClass(generateAdapter = true)
class CommentPostModel(
    @param:Json(name = "comment_target") val target: Int,
    @param:Json(name = "comment_content") val content: String,
    @param:Json(name = "comment_type") val type: Int? = null,
    @param:Json(name = "chapter_id") val chapterId: Int? = null,
    @param:Json(name = "what_paragraph") val whatParagraph: Int? = null,
)
