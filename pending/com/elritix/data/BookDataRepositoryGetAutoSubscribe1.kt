package com.elritix.data

import com.google.android.gms.measurement.internal.n1_2
import entity.Book
import model.DataBook

/**
 * Converts each stored book in list order; an empty list gives an empty list.
 */
internal object BookDataRepositoryGetAutoSubscribe1 : (List<Book>) -> List<DataBook> {
        override fun invoke(model: List<Book>): List<DataBook> = model.map { n1_2.q0(it) }
    }
