/*
 * Converts every BookModel to an entity and passes the whole list, with the updateCheck flag set
 * at construction, to replaceBookShelf in a single call. It returns nothing.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel

internal class BookDataRepositoryGetBookBatch2(private val repository: BookDataRepository, private val updateCheck: Boolean) :
        (List<BookModel>) -> Unit {
        override fun invoke(model: List<BookModel>) {
            val db = repository.sources.database
            val books = model.map { bookModel -> bookModel.toEntity() }
            db.replaceBookShelf(books, updateCheck)
        }
    }
