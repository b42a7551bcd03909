/*
 * On invoke, maps each network.model SearchBookModel in the held page's data to a SearchBook via
 * mapSearchBook, keeping order. SearchHotBookPage is the one that builds it.
 */
package com.elritix.data

import app.model.SearchBook
import app.util.ModelMappersKt
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal class SearchHotBookList(
    private val page: PaginationModel<SearchBookModel>
) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map {
            ModelMappersKt.mapSearchBook(it)
        }
    }
}
