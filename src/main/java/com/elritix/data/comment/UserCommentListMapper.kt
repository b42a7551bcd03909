/*
 * Maps a user's network comment models to domain comments in order via toComment; empty input
 * gives empty output.
 */
package com.elritix.data.comment

import com.elritix.data.comment.network.model.CommentModel
import domain.Comment

internal object UserCommentListMapper : (List<CommentModel>) -> List<Comment> {
    override fun invoke(it: List<CommentModel>): List<Comment> {
        return it.map { model -> model.toComment() }
    }
}
