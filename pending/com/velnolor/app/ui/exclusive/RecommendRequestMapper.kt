package com.velnolor.app.ui.exclusive

import com.google.android.gms.measurement.internal.u_2
import model.RecommendPage
import resource.Resource

object RecommendRequestMapper : (RecommendPage) -> Resource<RecommendPage> {
    override fun invoke(it: RecommendPage): Resource<RecommendPage> {
        // An empty page becomes a separate result rather than being passed on as data.
        return if (it.items.isEmpty()) u_2.b() else u_2.l(it)
    }
}
