package com.velnolor.app.ui.comment.dialog

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.velnolor.app.ui.feedback.detail.FeedBackDetailActivity
import com.velnolor.app.ui.gift.GiftsPackVoteFragmentDialog

/**
 * Companion of screens that open one item (4: a feedback's detail), and, in its own companion, the
 * gift and vote dialog of a book. The dialog reads the book, the page it was opened from and
 * whether to show the gift count; its pages offer gifts and votes themselves.
 */
open class CommentDialogCompanion(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {

    fun show(context: Context, id: Int) {
        when (kind) {
            4 -> context.startActivity(Intent(context, FeedBackDetailActivity::class.java).putExtra("feed_id", id))
            else -> throw IllegalArgumentException("no screen for kind $kind")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bookId: Int, from: String): GiftsPackVoteFragmentDialog =
            dialog(bookId, from, false)

        /** From the reader the dialog also shows how many gifts the book has. */
        @JvmStatic
        fun newGiftDialog(
            bookId: Int,
            from: String,
            isRefreshRankList: Boolean = false,
            giftType: Int = 0,
            isFromReader: Boolean = false
        ): GiftsPackVoteFragmentDialog = dialog(bookId, from, isFromReader)

        @JvmStatic
        fun newGiftDialogOfType(bookId: Int, type: Int, from: String, isRefreshRankList: Boolean): GiftsPackVoteFragmentDialog =
            dialog(bookId, from, false)

        @JvmStatic
        fun newVoteDialog(bookId: Int, type: Int, from: String, showVote: Boolean = false): GiftsPackVoteFragmentDialog =
            dialog(bookId, from, false)

        private fun dialog(bookId: Int, from: String, showGiftNum: Boolean) = GiftsPackVoteFragmentDialog().apply {
            arguments = bundleOf("book_id" to bookId, "source_page" to from, "book_gift" to showGiftNum)
        }
    }
}
