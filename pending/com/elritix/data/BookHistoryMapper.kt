/*
 * Turns library rows into pairs of a domain book and a BookInfo2 for the history list.
 */
package com.elritix.data

import app.model.BookAndExtension
import app.model.BookInfo2
import entity.BookLibraryModel

object BookHistoryMapper : (List<BookLibraryModel>) -> List<BookAndExtension> {
    override fun invoke(entity: List<BookLibraryModel>) = entity.map {
        BookAndExtension(
            it.book.toDomain(),
            BookInfo2(
                it.book.id, it.status, it.wordCount, it.chapterCount, it.chapterTitle, it.readTime,
                it.isSerial, it.isFinished, it.userId, it.top == 1, it.tag, it.note
            )
        )
    }.filterNot {
        // The filter runs after mapping, so rows with statuses 1, 0 and 2 yield two pairs.
        it.extension.status == 0
    }
}
