package com.elritix.data.comment

import com.bumptech.glide.c_2
import com.elritix.data.comment.network.model.CommentListModel
import domain.CommentListResult

/**
 * A null hot or new list stays null rather than becoming an empty list.
 */
internal object BookDetailCommentsMapper : (CommentListModel) -> CommentListResult {
    override fun invoke(it: CommentListModel): CommentListResult {
        return CommentListResult(
            hotComments = it.hotComments?.map { model -> c_2.M(model) },
            newComments = it.newComments?.map { model -> c_2.M(model) }
        )
    }
}
