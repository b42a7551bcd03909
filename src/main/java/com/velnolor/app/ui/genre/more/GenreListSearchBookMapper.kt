/*
 * Turns a book page into a resource: a total of 0 gives end, a negative next offset gives empty,
 * and anything else, including a null offset, gives success.
 */
package com.velnolor.app.ui.genre.more

import app.model.BookPageSingle
import resource.Resource

internal object GenreListSearchBookMapper : Function1<BookPageSingle, Resource<*>> {
  override fun invoke(it: BookPageSingle): Resource<*> {
    return when (it.total) {
      0 -> Resource.end()
      else -> when {
        it.nextOffset?.let { offset -> offset < 0 } ?: false -> Resource.empty()
        else -> Resource.success(it)
      }
    }
  }
}
