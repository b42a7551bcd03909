/*
 * Converts a BookModel to its entity form, stores it through the repository database's saveBook,
 * and returns the Book that saveBook hands back.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import entity.Book

internal class BookDataRepositoryGetBook11(private val repository: BookDataRepository) :
        (BookModel) -> Book {
        override fun invoke(model: BookModel): Book {
            return repository.sources.database.saveBook(model.toEntity())
        }
    }
