/*
 * Converts a network today-books model into BookDetailTodayBook, copying the position ID and
 * mapping each listed book, in order, to a BookList entry.
 */
package com.elritix.data

import app.model.BookDetailTodayBook
import app.model.BookList
import app.model.Cover
import com.elritix.data.network.model.BookDetailTodayBookModel

internal object RecommendDataRepositoryGetBookDetailTodayBooks1 :
    (BookDetailTodayBookModel) -> BookDetailTodayBook {
    override fun invoke(it: BookDetailTodayBookModel): BookDetailTodayBook {
        return BookDetailTodayBook(
            list = it.list.map {
                // Only the cover's vert value is carried into Cover; ID, name and section are
                // copied as they are.
                BookList(
                    cover = Cover(it.cover.vert),
                    bookId = it.bookId,
                    bookName = it.bookName,
                    sectionId = it.sectionId
                )
            },
            posId = it.posId
        )
    }
}
