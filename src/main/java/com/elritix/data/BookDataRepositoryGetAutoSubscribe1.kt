package com.elritix.data

import entity.Book
import model.DataBook

/**
 * Converts each stored book in list order; an empty list gives an empty list.
 */
internal object BookDataRepositoryGetAutoSubscribe1 : (List<Book>) -> List<DataBook> {
        override fun invoke(model: List<Book>): List<DataBook> = model.map { it.toDomain() }
    }
