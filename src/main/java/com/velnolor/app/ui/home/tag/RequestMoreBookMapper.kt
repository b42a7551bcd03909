/*
 * Maps a load-more page to a resource: a negative index gives empty, and anything else gives
 * success, including a null index.
 */
package com.velnolor.app.ui.home.tag

import app.model.BookPageSingle
import resource.Resource

object RequestMoreBookMapper : Function1<BookPageSingle, Resource<*>> {
    override fun invoke(it: BookPageSingle): Resource<*> {
        return if (it.index != null && it.index!! < 0) {
            Resource.empty()
        } else {
            Resource.success(it)
        }
    }
}
