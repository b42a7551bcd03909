package com.elritix.data

import com.google.android.gms.measurement.internal.n1_2
import com.elritix.data.network.model.BookModel

internal class BookDataRepositoryGetBookBatchShelf1(private val repository: BookDataRepository, private val updateCheck: Boolean) :
        (List<BookModel>) -> Unit {
        override fun invoke(model: List<BookModel>) {
            val db = repository.sources.database
            // Every fetched book is converted before the shelf is replaced, so the shelf gets the
            // full list at once.
            val books = model.map { bookModel -> n1_2.B0(bookModel) }
            db.replaceBookShelf(books, updateCheck)
        }
    }
