/*
 * Combines book data by publishing the flag (book unrestricted and VIP inactive) and recording
 * lastChapterIndex and isRetrying. It returns only the extension and ignores both Boolean
 * arguments.
 */
package app.framework.common.ui.reader_group

import app.model.BookAndExtension
import app.model.BookInfo2

internal class PrepareBookFunction(
    private val viewModel: BookReaderViewModel
) : (BookAndExtension, Boolean, Boolean) -> BookInfo2 {
    override fun invoke(
        book: BookAndExtension,
        restricted: Boolean,
        hasSubscribeAll: Boolean
    ): BookInfo2 {
        val info = book.book
        viewModel.bookFlagSubject.onNext(!info.restricted && !viewModel.isVipActive)
        viewModel.lastChapterIndex = info.lastChapterIndex
        viewModel.isRetrying = info.restricted
        return book.extension
    }
}
