package com.velnolor.app.ui.home.tag

import com.google.android.gms.measurement.internal.u_2
import app.model.BookPageSingle
import resource.Resource

object SearchResultBookMapper : Function1<BookPageSingle, Resource<*>> {
    override fun invoke(it: BookPageSingle): Resource<*> {
        return when {
            // Total zero is checked first, so an empty result wins even with a negative index.
            it.total == 0 -> u_2.g()
            it.index != null && it.index!! < 0 -> u_2.b()
            else -> u_2.l(it)
        }
    }
}
