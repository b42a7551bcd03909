/*
 * Shows the gift dialog for the fragment's book from its child fragment manager and makes the
 * fragment hear of a successful gift.
 */
package com.velnolor.app.ui.reader.end

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion

class ShowGiftDialogAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        CommentDialogCompanion.newGiftDialog(fragment.bookId, fragment.getScreenUrl(),isFromReader=true).let {
            it.setOnSendGiftSuccessListener(fragment)
            it.show(fragment.childFragmentManager, null)
        }
    }
}
