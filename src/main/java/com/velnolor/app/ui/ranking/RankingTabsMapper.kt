package com.velnolor.app.ui.ranking

import com.elritix.domain.model.RankingTab
import app.model.RankingTabList
import resource.Resource

internal object RankingTabsMapper : Function1<RankingTabList, Resource<List<RankingTab>>> {
    override fun invoke(it: RankingTabList): Resource<List<RankingTab>> {
        // Only a non-empty tab list is passed into u_2.l. An empty one takes the Resource.end() branch.
        return if (it.tabs.isEmpty()) {
            Resource.end()
        } else {
            Resource.success(it.tabs)
        }
    }
}
