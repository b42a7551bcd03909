/*
 * Builds a BookInfo2 from a book with its extension and two Boolean flags, as a three-argument
 * function starting from the book's id.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookAndExtension
import app.model.BookInfo2

internal class BookReaderViewModel2PrepareBook(viewModel: ReaderBaseViewModel) :
    Lambda<BookInfo2>(3), (BookAndExtension, Boolean, Boolean) -> BookInfo2 {
    override fun invoke(
        book: BookAndExtension,
        isFirstLoad: Boolean,
        isAvailable: Boolean
    ): BookInfo2 {
        val bookId = book.book.id
        throw NullPointerException()
    }
}
