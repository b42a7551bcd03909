/*
 * Callback that has the fragment's book view model delete the comment it holds, passing both the
 * list position and the comment id.
 */
package com.velnolor.app.ui.bookdetail

import comments.Comment

internal class CommentDeleteAction(
        private val fragment: BookDetailFragment,
        private val position: Int,
        private val comment: Comment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            bookViewModel.deleteComment(
                    position,
                    comment.id
            )
        }
    }
}
