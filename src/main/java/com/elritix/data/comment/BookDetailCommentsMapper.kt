/*
 * Converts a network comment list into the domain result by mapping hot and new comments through
 * toComment; a null list stays null, not empty.
 */
package com.elritix.data.comment

import com.elritix.data.comment.network.model.CommentListModel
import domain.CommentListResult

internal object BookDetailCommentsMapper : (CommentListModel) -> CommentListResult {
    override fun invoke(it: CommentListModel): CommentListResult {
        return CommentListResult(
            hotComments = it.hotComments?.map { model -> model.toComment() },
            newComments = it.newComments?.map { model -> model.toComment() }
        )
    }
}
