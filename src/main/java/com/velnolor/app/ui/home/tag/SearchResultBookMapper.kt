/*
 * Maps a search page to a resource; total 0 is checked first, so total 0 with index -1 yields end,
 * not empty.
 */
package com.velnolor.app.ui.home.tag

import app.model.BookPageSingle
import resource.Resource

object SearchResultBookMapper : Function1<BookPageSingle, Resource<*>> {
    override fun invoke(it: BookPageSingle): Resource<*> {
        return when {
            it.total == 0 -> Resource.end()
            it.index != null && it.index!! < 0 -> Resource.empty()
            else -> Resource.success(it)
        }
    }
}
