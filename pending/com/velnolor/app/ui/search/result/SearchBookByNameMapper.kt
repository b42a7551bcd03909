/*
 * Maps a name-search page to its books, or to an empty list when total is 0 or nextPage is
 * negative (a null nextPage counts as 0).
 */
package com.velnolor.app.ui.search.result

import domain.Book
import app.model.BookPageSingle

internal object SearchBookByNameMapper : (BookPageSingle) -> List<Book> {
    override fun invoke(bookPage: BookPageSingle): List<Book> {
        return if (bookPage.total == 0 || (bookPage.nextPage ?: 0) < 0) emptyList() else bookPage.books
    }
}
