/*
 * Extracts the id of each BookModel in order, so duplicate books in the input give duplicate ids.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel

internal object BookDataRepositoryGetBookBatchShelf2 : (List<BookModel>) -> List<Int> {
        override fun invoke(model: List<BookModel>): List<Int>{
            return model.map { it.id }
        }
    }
