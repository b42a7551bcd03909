/*
 * Pushes every tab Resource, whether success, end or error, onto tabSubject, which
 * HomeRankingFragment observes.
 */
package com.velnolor.app.ui.ranking

import com.elritix.domain.model.RankingTab
import resource.Resource

internal class RankingTabsPublisher(private val viewModel: RankingViewModel) :
    Function1<Resource<List<RankingTab>>, Unit> {
    override fun invoke(result: Resource<List<RankingTab>>) {
        viewModel.tabSubject.onNext(result)
    }
}
