/*
 * Turns a book's stored extension rows into BookInfo2 values, delegating each row to
 * FavoriteBookShelfMapper.
 */
package com.elritix.data

import app.model.BookInfo2
import entity.BookExtensionModel2

class BookExtensionListMapper(
    private val bookId: Int,
    private val repository: BookDataRepository,
) : (List<BookExtensionModel2>) -> List<BookInfo2> {
    /**
     * An empty list still yields one placeholder for bookId, with status 0, zero counts, empty
     * strings and the current user id, so the result always has at least one item.
     */
    override fun invoke(list: List<BookExtensionModel2>) = if (list.isEmpty()) {
        listOf(
            BookInfo2(
                id = bookId,
                status = 0,
                wordCount = 0,
                chapterCount = 0,
                chapterTitle = "",
                readTime = 0L,
                isSerial = false,
                isFinished = false,
                userId = repository.sources.userId(),
                tag = "",
                note = ""
            )
        )
    } else {
        list.map { FavoriteBookShelfMapper(it) }
    }
}
