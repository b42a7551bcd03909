/*
 * Builds a shelf BookInfo2 from a favorite-book row, copying only reading position, user and
 * subscription data.
 */
package com.elritix.data

import app.model.BookInfo2
import entity.BookExtensionModel2

internal object FavoriteBookShelfMapper : (BookExtensionModel2) -> BookInfo2 {
    /**
     * Other fields are fixed: counts 0, flags false, tag and note empty; a null chapterTitle
     * becomes an empty string.
     */
    override fun invoke(model: BookExtensionModel2): BookInfo2 = BookInfo2(
        id = model.bookId,
        status = 0,
        wordCount = 0,
        chapterCount = 0,
        chapterTitle = model.chapterTitle ?: "",
        readTime = model.readTime,
        isSerial = false,
        isFinished = false,
        userId = model.uid,
        tag = "",
        note = "",
        autoSubscribe = model.autoSubscribe,
        lastReadChapterId = model.chapterId,
        chapterPosition = model.chapterPosition,
        firstChapterId = model.firstChapterId
    )
}
