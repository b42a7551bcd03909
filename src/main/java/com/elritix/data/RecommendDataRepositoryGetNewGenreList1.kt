/*
 * Maps a paged search-book response into BookPageSingle via ImageMapper.mapPage, passing it a
 * function that converts the page's items when called.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.util.ImageMapper
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal object RecommendDataRepositoryGetNewGenreList1 :
    (PaginationModel<SearchBookModel>) -> BookPageSingle {
    override fun invoke(it: PaginationModel<SearchBookModel>): BookPageSingle {
        return ImageMapper.mapPage(it, RecommendDataRepositoryGetNewGenreList11(it))
    }
}
