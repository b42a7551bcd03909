/*
 * Applies a loaded book and its extension to the view model by copying the auto-subscribe flag and
 * the completion state, then emits the same value on both the book-info and chapter-info subjects.
 */
package app.framework.common.ui.reader_group

import app.model.BookAndExtension

internal class BookLoadHandler(private val viewModel: BookReaderViewModel) :
    (BookAndExtension) -> Unit {
    override fun invoke(it: BookAndExtension) {
        viewModel.isDownloading = it.extension.autoSubscribe
        it.book.let { book ->
            viewModel.isCompleted = book.status != book.readStatus
        }
        viewModel.bookInfoSubject.onNext(it)
        viewModel.chapterInfoSubject.onNext(it)
    }
}
