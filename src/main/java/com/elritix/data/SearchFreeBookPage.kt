/*
 * Turns a network.model SearchBookModel page into a BookPageSingle by passing mapPage a
 * SearchFreeBookList built over that same page.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.util.mapPage
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal object SearchFreeBookPage :
    (PaginationModel<SearchBookModel>) -> BookPageSingle {

    override fun invoke(page: PaginationModel<SearchBookModel>): BookPageSingle {
        return page.mapPage(SearchFreeBookList(page))
    }
}
