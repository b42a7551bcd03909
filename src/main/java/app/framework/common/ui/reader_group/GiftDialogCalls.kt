package app.framework.common.ui.reader_group

import com.velnolor.app.ui.gift.GiftListener
import com.velnolor.app.ui.gift.GiftsPackVoteFragmentDialog
import com.velnolor.app.ui.gift.RewardActionListener

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/** The reader's calls on the gift dialog. The dialog for bookId opened from source; showGiftNum ("book_gift") shows the gift count. */
fun GiftsPackVoteFragmentDialog.Companion.newInstance(bookId: Int, source: String, showGiftNum: Boolean) =
    GiftsPackVoteFragmentDialog().apply {
        arguments = bundleOf("book_id" to bookId, "source_page" to source, "book_gift" to showGiftNum)
    }

/**
 * A GiftListener host (the reader) gets the dialog's results as the RewardActionListener hosts do:
 * a gift image url, a vote, a sent gift's drawable.
 */
fun GiftsPackVoteFragmentDialog.setListener(listener: GiftListener) =
    setRewardActionListener(object : RewardActionListener {
        override fun onShowError(errorMsg: String) = listener.onGiftImageSuccess(errorMsg)
        override fun onShowMessage(msg: String?) = listener.onVoteSuccess(msg.orEmpty())
        override fun onPageChanged(position: Int) = listener.onGiftSuccess(position)
    })

fun GiftsPackVoteFragmentDialog.showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)
