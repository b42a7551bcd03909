package com.velnolor.app.ui.home

import com.google.android.gms.measurement.internal.u_2
import app.model.BookPageSingle
import resource.Resource

internal object HomeViewModelRequestTagBooksResultSearchBook1 : (BookPageSingle) -> Resource<BookPageSingle> {
    override fun invoke(it: BookPageSingle): Resource<BookPageSingle> {
        return run {
            // Emptiness is judged by total, not by the books list.
            if (it.total == 0) u_2.j(0, "")
            else u_2.l(it)
        }
    }
}
