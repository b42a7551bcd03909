/*
 * Publishes the book flag (unrestricted and VIP inactive) and returns the extension. Unlike the
 * prepare step, it leaves lastChapterIndex and isRetrying untouched; both Boolean arguments are
 * ignored.
 */
package app.framework.common.ui.reader_group

import app.model.BookAndExtension
import app.model.BookInfo2

internal class RefreshBookFunction(
    private val viewModel: BookReaderViewModel
) : (BookAndExtension, Boolean, Boolean) -> BookInfo2 {
    override fun invoke(
        book: BookAndExtension,
        restricted: Boolean,
        hasSubscribeAll: Boolean
    ): BookInfo2 {
        val info = book.book
        viewModel.bookFlagSubject.onNext(!info.restricted && !viewModel.isVipActive)
        return book.extension
    }
}
