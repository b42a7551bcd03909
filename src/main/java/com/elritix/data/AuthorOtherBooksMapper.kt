/*
 * Turns a list of search-package SearchBookModel items into SearchBook values, one per item in the
 * same order, through ModelMappersKt.mapSearchBook, so an empty list maps to an empty list.
 */
package com.elritix.data

import app.model.SearchBook
import app.util.ModelMappersKt
import com.elritix.data.search.network.model.SearchBookModel

internal object AuthorOtherBooksMapper : (List<SearchBookModel>) -> List<SearchBook> {

    override fun invoke(array: List<SearchBookModel>): List<SearchBook> {
        return array.map {
            ModelMappersKt.mapSearchBook(it)
        }
    }
}
