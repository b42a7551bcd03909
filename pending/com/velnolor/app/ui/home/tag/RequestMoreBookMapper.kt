package com.velnolor.app.ui.home.tag

import com.google.android.gms.measurement.internal.u_2
import app.model.BookPageSingle
import resource.Resource

object RequestMoreBookMapper : Function1<BookPageSingle, Resource<*>> {
    override fun invoke(it: BookPageSingle): Resource<*> {
        // A negative index takes the other branch; a null index is mapped normally.
        return if (it.index != null && it.index!! < 0) {
            u_2.b()
        } else {
            u_2.l(it)
        }
    }
}
