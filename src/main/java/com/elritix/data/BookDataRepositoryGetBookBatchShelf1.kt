/*
 * Turns each BookModel into an entity and replaces the book shelf with the resulting list in one
 * replaceBookShelf call, forwarding the stored updateCheck flag.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel

internal class BookDataRepositoryGetBookBatchShelf1(private val repository: BookDataRepository, private val updateCheck: Boolean) :
        (List<BookModel>) -> Unit {
        override fun invoke(model: List<BookModel>) {
            val db = repository.sources.database
            val books = model.map { bookModel -> bookModel.toEntity() }
            db.replaceBookShelf(books, updateCheck)
        }
    }
