/*
 * Wraps a book list as success, or as an empty Resource when no books came back.
 */
package com.velnolor.app.ui.home

import app.model.Book
import resource.Resource

internal object MoreRecommendsMapper : (List<Book>) -> Resource<List<Book>> {
    override fun invoke(it: List<Book>): Resource<List<Book>> {
        return if (it.isEmpty()) Resource.empty()
        else Resource.success(it)
    }
}
