/*
 * Item mapper for a search-book page: when invoked, maps each entry of the page captured at
 * construction to a SearchBook, in order.
 */
package com.elritix.data

import app.model.SearchBook
import app.util.ModelMappersKt
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal class RecommendDataRepositoryGetNewGenreList11(private val page: PaginationModel<SearchBookModel>) :
    () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { ModelMappersKt.mapSearchBook(it) }
    }

}
