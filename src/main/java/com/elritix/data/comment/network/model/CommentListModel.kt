package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book's two comment lists as the server sends them: the featured list (jx_list) and the newest
 * list (zx_list); either may be absent. CommentListModelJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
data class CommentListModel(
    @Json(name = "jx_list") @JvmField val recommendComment: List<CommentModel>? = null,
    @Json(name = "zx_list") @JvmField val titleComment: List<CommentModel>? = null
) {
    /** The featured comments, under the name the book detail's mapper reads. */
    val hotComments: List<CommentModel>? get() = recommendComment

    /** The newest comments, under the name the book detail's mapper reads. */
    val newComments: List<CommentModel>? get() = titleComment
}
