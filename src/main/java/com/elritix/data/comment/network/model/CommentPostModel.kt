/*
 * Holds a comment's target and content, plus an optional type, chapter id and paragraph index that
 * default to null, under snake_case JSON keys.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentPostModel(
    @param:Json(name = "comment_target") @JvmField val target: Int,
    @param:Json(name = "comment_content") @JvmField val content: String,
    @param:Json(name = "comment_type") @JvmField val type: Int? = null,
    @param:Json(name = "chapter_id") @JvmField val chapterId: Int? = null,
    @param:Json(name = "what_paragraph") @JvmField val whatParagraph: Int? = null,
)
