/*
 * Builds a SearchHotBook from a search-package SearchHotBookModel by copying title and id
 * unchanged and mapping each nested book through mapSearchBook in order.
 */
package com.elritix.data

import app.model.SearchHotBook
import app.util.ModelMappersKt
import com.elritix.data.search.network.model.SearchHotBookModel

internal object SearchHotBookMapper : (SearchHotBookModel) -> SearchHotBook {
    override fun invoke(model: SearchHotBookModel): SearchHotBook {
        return SearchHotBook(model.title, model.id, model.books.map {
            ModelMappersKt.mapSearchBook(it)
        })
    }
}
