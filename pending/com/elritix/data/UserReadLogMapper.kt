/*
 * Turns one paginated server response of read-log entries into a BookPageSingle of ReadLogItem
 * values, copying each entry's fields across.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.model.ReadLogItem
import app.util.ImageMapper
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReadLogItemModel

/**
 * Because the object is itself a function type, it can be passed directly wherever a converter
 * from this response to BookPageSingle is expected, and having no state, one instance serves every
 * call.
 */
object UserReadLogMapper :
    (PaginationModel<ReadLogItemModel>) -> BookPageSingle {

    /**
     * An empty data list still yields a page carrying the paging fields. Only the vertical image
     * feeds cover, while the full cover goes through ImageMapper.toBookCover.
     */
    override fun invoke(it: PaginationModel<ReadLogItemModel>): BookPageSingle {
        // Items keep the server's order, and the paging fields nextOffset, nextToken and total
        // pass through unchanged.
        return BookPageSingle(
            books = it.data.map {
                // With no bookCover, cover becomes an empty string while bookCover stays null.
                ReadLogItem(
                    bookId = it.bookId,
                    bookTitle = it.bookName,
                    chapterId = it.chapterId,
                    chapterTitle = it.chapterTitle,
                    chapterCode = it.chapterCode,
                    position = it.position,
                    readTime = it.readTime,
                    cover = it.bookCover?.vert.orEmpty(),
                    sectionId = it.sectionId,
                    bookUpdate = it.bookUpdate,
                    lastChapterCode = it.lastChapterCode,
                    className = it.className,
                    subclassName = it.subclassName,
                    bookCover = it.bookCover?.let { ImageMapper.toBookCover(it) }
                )
            },
            nextOffset = it.nextOffset,
            nextToken = it.nextToken,
            total = it.total
        )
    }
}
