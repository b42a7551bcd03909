package com.elritix.data

import entity.Book
import app.model.Book as DataBook

/**
 * Stateless conversion of a stored Book to DataBook.
 */
internal object BookDataRepositoryGetBook14 : (Book) -> DataBook {
        override fun invoke(book: Book): DataBook = book.toDomain()
    }
