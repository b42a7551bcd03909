/*
 * Maps a tag book page to a success Resource, or to an error with code 0 when its total is zero.
 */
package com.velnolor.app.ui.home

import app.model.BookPageSingle
import resource.Resource

internal object TagBooksPageMapper : (BookPageSingle) -> Resource<BookPageSingle> {
    override fun invoke(it: BookPageSingle): Resource<BookPageSingle> {
        return run {
            if (it.total == 0) Resource.error(0, "")
            else Resource.success(it)
        }
    }
}
