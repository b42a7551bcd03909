package com.elritix.data

import app.model.BookAndExtension
import app.model.BookInfo2
import entity.BookLibraryModel

internal object HistoryBookMapper : (BookLibraryModel) -> BookAndExtension {
    /**
     * The extension's id comes from model.book, so both halves share one id; isFinished is true
     * only for a flag of 1.
     */
    override fun invoke(model: BookLibraryModel): BookAndExtension = BookAndExtension(
        book = model.book.toDomain(),
        extension = BookInfo2(
            id = model.book.id,
            name = model.name,
            cover = model.cover,
            author = model.author,
            category = model.category,
            chapterCount = model.chapterCount,
            lastUpdate = model.updateTime,
            lastChapterId = model.lastChapterId,
            isSerial = model.readProgress,
            isFinished = model.isFinished == 1,
            lastReadChapterId = model.lastRead,
            lastReadChapterName = model.bookStatus
        )
    )
}
