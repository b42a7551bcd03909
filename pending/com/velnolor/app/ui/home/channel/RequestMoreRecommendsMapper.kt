package com.velnolor.app.ui.home.channel

import com.google.android.gms.measurement.internal.u_2
import app.model.Book
import resource.Resource

object RequestMoreRecommendsMapper: (List<Book>) -> Resource {
    /**
     * Empty and non-empty lists go through different Resource builders.
     */
    override fun invoke(it: List<Book>): Resource = if (it.isEmpty()) u_2.b() else u_2.l(it)
}
