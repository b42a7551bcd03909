/*
 * Consumes a book paired with its extension as a one-argument Unit callback, first reading the
 * extension's isBookshelf flag.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookAndExtension

internal class BookReaderViewModel2GetBookNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (BookAndExtension) -> Unit {
    override fun invoke(book: BookAndExtension) {
        val isBookshelf = book.extension.isBookshelf
        throw NullPointerException()
    }
}
