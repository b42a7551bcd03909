/*
 * Opens the gift dialog for the current book with the fragment as its send-success listener and
 * shows it in the child fragment manager with no tag.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion

/**
 *
 * 打赏 action
 */
internal class GiftDialogAction(private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        CommentDialogCompanion.newGiftDialogOfType(
                fragment.bookId.toInt(),
                2,
                "details",
                true
        ).apply {
            setOnSendGiftSuccessListener(fragment)
            show(fragment.childFragmentManager, null)
        }
    }
}
