package com.velnolor.app.ui.exclusive

import com.google.android.gms.measurement.internal.u_2
import app.model.BookPageSingle
import resource.Resource

object SearchBookMapper : (BookPageSingle) -> Resource<BookPageSingle> {
    /**
     * A total of zero gives a separate result rather than an empty page.
     */
    override fun invoke(it: BookPageSingle): Resource<BookPageSingle> = if (it.total == 0) u_2.j(0, "") else u_2.l(it)
}
