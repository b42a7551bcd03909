/*
 * Shows a countdown for a book's timed free offer. A non-zero status sets the fragment's isLoaded
 * flag. The countdown is then placed above the reader footer, started from the remaining time and
 * made clickable. It stays visible only when it is loaded and not on the cover page.
 */
package app.framework.common.ui.reader_group

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import app.model.BookFreeInfo
import app.book.db.ScreenUtils

internal class EnsureSubscribeBookFreeInfoLambda(
    private val fragment: WelvaNoFragment
) : (BookFreeInfo) -> Unit {
    override fun invoke(bookFreeInfo: BookFreeInfo) {
        fragment.isLoaded = bookFreeInfo.status != 0
        if (fragment.isLoaded) {
            val layoutParams = fragment.binding.limitTime.layoutParams as ConstraintLayout.LayoutParams
            // The margin is the footer height less one dp: if dpToPx(1) gives 3, a 60 px footer
            // leaves 57.
            layoutParams.bottomMargin = fragment.getReaderLayout().config.footerHeight -
                    (ScreenUtils.dpToPx(1).toInt())
            fragment.binding.limitTime.layoutParams = layoutParams
            fragment.binding.limitTime.setElapseTime(bookFreeInfo.remainingTime)
            fragment.binding.limitTime.setTimePattern("%1\$2dDay %2\$2d:%3\$2d:%4\$2d")
            fragment.binding.limitTime.startCountdown()
            fragment.binding.limitTime.setOnClickListener(
                WelvaNoClickListener(
                    0,
                    fragment,
                    bookFreeInfo
                )
            )
        }
        // This runs even when status is 0, so an earlier countdown is hidden.
        fragment.binding.limitTime.visibility =
            if (fragment.pageStyle == PageStyle.COVER || !fragment.isLoaded) View.GONE else View.VISIBLE
    }
}
