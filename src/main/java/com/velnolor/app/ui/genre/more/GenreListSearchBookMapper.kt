package com.velnolor.app.ui.genre.more

import app.model.BookPageSingle
import resource.Resource

internal object GenreListSearchBookMapper : Function1<BookPageSingle, Resource<*>> {
  override fun invoke(it: BookPageSingle): Resource<*> {
    // A zero total is checked first, so an empty page never reaches the nextOffset test.
    return when (it.total) {
      0 -> Resource.empty()
      else -> when {
        it.nextOffset?.let { offset -> offset < 0 } ?: false -> Resource.end()
        else -> Resource.success(it)
      }
    }
  }
}
