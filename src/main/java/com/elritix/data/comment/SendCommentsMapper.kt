/*
 * Converts a post-comment network result into the domain result, copying code and description and
 * wrapping the returned comment id in a CommentRef; absent data stays null.
 */
package com.elritix.data.comment

import com.elritix.data.comment.network.model.PostCommentResultModel
import domain.CommentRef
import domain.PostCommentResult

internal object SendCommentsMapper : (PostCommentResultModel) -> PostCommentResult {
    override fun invoke(it: PostCommentResultModel): PostCommentResult {
        return PostCommentResult(
            code = it.code,
            desc = it.desc,
            data = it.data?.let { data ->
                CommentRef(data.commentId)
            }
        )
    }
}
