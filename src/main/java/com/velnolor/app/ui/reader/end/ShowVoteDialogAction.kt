/*
 * Shows the vote dialog for the fragment's book, with voting turned on, from its child fragment
 * manager, and registers the fragment as its success listener.
 */
package com.velnolor.app.ui.reader.end

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion

class ShowVoteDialogAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        CommentDialogCompanion.newVoteDialog(fragment.bookId, 2,
            fragment.getScreenUrl(),
            showVote = true).let {
            it.setOnSendGiftSuccessListener(fragment)
            it.show(fragment.childFragmentManager, null)
        }
    }
}
