/*
 * Wraps a next-page result: a negative nextPage (null read as 0) gives Resource.empty() and any
 * other page gives Resource.success. Unlike SearchResultMapper, a total of 0 is not checked.
 */
package com.velnolor.app.ui.search.result

import app.model.BookPageSingle
import resource.Resource

internal object MoreSearchResultMapper : (BookPageSingle) -> Resource<BookPageSingle> {
    override fun invoke(bookPage: BookPageSingle): Resource<BookPageSingle> {
        return when ((bookPage.nextPage ?: 0) < 0) {
            true -> {
                Resource.empty()
            }
            false -> {
                Resource.success(bookPage)
            }
        }
    }
}
