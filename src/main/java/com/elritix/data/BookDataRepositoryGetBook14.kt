package com.elritix.data

import com.google.android.gms.measurement.internal.n1_2
import app.model.Book
import model.DataBook

/**
 * Stateless conversion of a stored Book to DataBook.
 */
internal object BookDataRepositoryGetBook14 : (Book) -> DataBook {
        override fun invoke(book: Book): DataBook = n1_2.q0(book)
    }
