package com.velnolor.app.ui.comment

import comment.Comment

/** A like on the comment at position, once the user is signed in (CommentListListener). */
internal class AddLikeAction(
    private val fragment: CommentFragment,
    private val position: Int,
    private val comment: Comment
) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().clickVote(position, comment)
    }
}
