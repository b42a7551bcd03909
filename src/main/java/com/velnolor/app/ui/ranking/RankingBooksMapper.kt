/*
 * Turns one fetched page of ranking books into a Resource, appending a non-empty page to the view
 * model's accumulated books list.
 */
package com.velnolor.app.ui.ranking

import app.model.RankBook
import app.model.RankingBookList
import resource.Resource

internal class RankingBooksMapper(private val viewModel: RankingViewModel) : Function1<RankingBookList, Resource<List<RankBook>>> {
    override fun invoke(it: RankingBookList): Resource<List<RankBook>> {
        return if (it.books.isEmpty()) {
            // An empty page after page 1 yields empty; an empty first page yields end.
            if (viewModel.page > 1) {
                Resource.empty()
            } else {
                Resource.end()
            }
        } else {
            viewModel.books.addAll(it.books)
            // Success carries the whole accumulated list, not only this page.
            Resource.success(viewModel.books)
        }
    }
}
