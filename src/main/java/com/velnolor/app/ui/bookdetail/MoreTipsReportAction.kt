/*
 * Passes the comment's list position and id to the book view model's comment action handler.
 */
package com.velnolor.app.ui.bookdetail

class MoreTipsReportAction(private val fragment: BookDetailFragment, private val position: Int, private val commentId: Int) : () -> Unit {
    override fun invoke() {
        fragment.bookViewModel.handleCommentAction(position, commentId)
    }
}
