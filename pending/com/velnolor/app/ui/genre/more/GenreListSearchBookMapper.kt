package com.velnolor.app.ui.genre.more

import com.google.android.gms.measurement.internal.u_2
import app.model.BookPageSingle
import resource.Resource

internal object GenreListSearchBookMapper : Function1<BookPageSingle, Resource<*>> {
  override fun invoke(it: BookPageSingle): Resource<*> {
    // A zero total is checked first, so an empty page never reaches the nextOffset test.
    return when (it.total) {
      0 -> u_2.g()
      else -> when {
        it.nextOffset?.let { offset -> offset < 0 } ?: false -> u_2.b()
        else -> u_2.l(it)
      }
    }
  }
}
