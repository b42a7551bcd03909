/*
 * Maps a list of network BookModel objects to DataBook one by one through mapBook and keeps their
 * order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import model.DataBook
import app.util.ModelMappersKt.mapBook

internal object BookDataRepositoryGetBookBatch1 : (List<BookModel>) -> List<DataBook> {
        override fun invoke(model: List<BookModel>): List<DataBook> =
            model.map { mapBook(it) }
    }
