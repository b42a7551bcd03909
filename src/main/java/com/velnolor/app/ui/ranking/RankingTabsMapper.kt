package com.velnolor.app.ui.ranking

import com.elritix.domain.model.RankingTab
import app.model.RankingTabList
import resource.Resource

internal object RankingTabsMapper : Function1<RankingTabList, Resource<List<RankingTab>>> {
    override fun invoke(it: RankingTabList): Resource<List<RankingTab>> {
        // Only a non-empty tab list goes into Resource.success. An empty one takes the Resource.end() branch.
        return if (it.tabs.isEmpty()) {
            Resource.end()
        } else {
            Resource.success(it.tabs)
        }
    }
}
