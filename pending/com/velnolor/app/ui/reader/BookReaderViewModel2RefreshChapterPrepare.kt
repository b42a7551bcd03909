/*
 * Combines a book with two Boolean flags into a BookInfo2; the Lambda arity of 3 matches its three
 * parameters.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookAndExtension
import app.model.BookInfo2

internal class BookReaderViewModel2RefreshChapterPrepare(viewModel: ReaderBaseViewModel) :
    Lambda<BookInfo2>(3), (BookAndExtension, Boolean, Boolean) -> BookInfo2 {
    override fun invoke(
        book: BookAndExtension,
        isFirstLoad: Boolean,
        isAvailable: Boolean
    ): BookInfo2 {
        // The branch tests the book's own availability flag, not the isAvailable argument passed
        // in.
        if (!book.book.isAvailable) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
