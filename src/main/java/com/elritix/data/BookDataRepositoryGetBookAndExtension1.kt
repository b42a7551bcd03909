/*
 * Pairs an already mapped DataBook with the current user's read record, wrapped by
 * FavoriteBookShelfMapper, to form a BookAndExtension.
 */
package com.elritix.data

import app.model.BookAndExtension
import model.DataBook

internal class BookDataRepositoryGetBookAndExtension1(private val repository: BookDataRepository, private val bookId: Int) :
        (DataBook) -> BookAndExtension {
        override fun invoke(book: DataBook): BookAndExtension {
            val db = repository.sources.database
            val userId = repository.sources.getUserId()
            // The record is looked up by the bookId given at construction, not by the incoming
            // book, so the two must belong to the same book.
            val libraryBook = FavoriteBookShelfMapper(db.getReadRecord(userId, bookId))
            return BookAndExtension(book, libraryBook)
        }
    }
