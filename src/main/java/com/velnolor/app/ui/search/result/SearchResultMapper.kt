/*
 * Classifies a search page. Total 0 gives Resource.end(), a negative nextPage (null read as 0)
 * gives Resource.empty(), and anything else gives success. Total is checked first, so total 0 with
 * nextPage -1 gives end.
 */
package com.velnolor.app.ui.search.result

import app.model.BookPageSingle
import resource.Resource

internal object SearchResultMapper : (BookPageSingle) -> Resource<BookPageSingle> {
    override fun invoke(bookPage: BookPageSingle): Resource<BookPageSingle> {
        return when {
            bookPage.total == 0 -> {
                Resource.end()
            }
            (bookPage.nextPage ?: 0) < 0 -> {
                Resource.empty()
            }
            else -> {
                Resource.success(bookPage)
            }
        }
    }
}
