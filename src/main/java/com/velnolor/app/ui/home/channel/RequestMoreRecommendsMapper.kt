/*
 * An empty book page becomes an empty resource, which ends load-more. Any other page becomes a
 * success resource.
 */
package com.velnolor.app.ui.home.channel

import app.model.Book
import resource.Resource

object RequestMoreRecommendsMapper: (List<Book>) -> Resource<*> {
    override fun invoke(it: List<Book>): Resource<*> = if (it.isEmpty()) Resource.empty() else Resource.success(it)
}
