/*
 * Wraps a book page as success unless its next offset is negative, which gives empty; a zero total
 * gets no special case.
 */
package com.velnolor.app.ui.genre.more

import app.model.BookPageSingle
import resource.Resource

internal object MoreResultSearchBookMapper : Function1<BookPageSingle, Resource<*>> {
  override fun invoke(it: BookPageSingle): Resource<*> {
    return when {
      it.nextOffset?.let { offset -> offset < 0 } ?: false -> Resource.empty()
      else -> Resource.success(it)
    }
  }
}
