/*
 * Opens the comment report dialog as a child of the book detail fragment and wires its callback to
 * report this comment.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.ui.comment.dialog.CommentReportDialog

class CommentReportDialogAction(private val fragment: BookDetailFragment, private val commentId: Int) : () -> Unit {
    override fun invoke() {
        val dialog = CommentReportDialog()
        dialog.callback = CommentReportTypeAction(fragment, commentId)
        dialog.show(fragment.childFragmentManager, null)
    }
}
