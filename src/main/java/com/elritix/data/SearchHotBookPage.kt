/*
 * Yields a BookPageSingle from a network.model SearchBookModel page via mapPage, passing in a
 * SearchHotBookList built over the same page.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.util.mapPage
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal object SearchHotBookPage :
    (PaginationModel<SearchBookModel>) -> BookPageSingle {
    override fun invoke(page: PaginationModel<SearchBookModel>): BookPageSingle {
        return page.mapPage(SearchHotBookList(page))
    }
}
