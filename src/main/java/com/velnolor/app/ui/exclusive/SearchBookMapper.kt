/*
 * A page whose total is 0 becomes an error with code 0. Any other total yields success.
 */
package com.velnolor.app.ui.exclusive

import app.model.BookPageSingle
import resource.Resource

object SearchBookMapper : (BookPageSingle) -> Resource<BookPageSingle> {
    override fun invoke(it: BookPageSingle): Resource<BookPageSingle> = if (it.total == 0) Resource.error(0, "") else Resource.success(it)
}
