package com.velnolor.app.ui.ranking

import com.google.android.gms.measurement.internal.u_2
import com.elritix.domain.model.RankingTab
import app.model.RankingTabList
import resource.Resource

internal object RankingTabListSubscribe1 : Function1<RankingTabList, Resource<List<RankingTab>>> {
    override fun invoke(it: RankingTabList): Resource<List<RankingTab>> {
        // Only a non-empty tab list is passed into u_2.l. An empty one takes the u_2.g() branch.
        return if (it.tabs.isEmpty()) {
            u_2.g()
        } else {
            u_2.l(it.tabs)
        }
    }
}
