/*
 * Maps each library row to a domain book plus BookInfo2, keeping every row and its order.
 */
package com.elritix.data

import app.model.BookAndExtension
import app.model.BookInfo2
import entity.BookLibraryModel

object BookLibraryWithUpdateTimeMapper : (List<BookLibraryModel>) -> List<BookAndExtension> {
    override fun invoke(entity: List<BookLibraryModel>) = entity.map {
        // top becomes true only when the row's top is 1, so a value of 2 gives false.
        BookAndExtension(
            it.book.toDomain(),
            BookInfo2(
                it.book.id, it.status, it.wordCount, it.chapterCount, it.chapterTitle, it.readTime,
                it.isSerial, it.isFinished, it.userId, it.top == 1, it.tag, it.note
            )
        )
    }
}
