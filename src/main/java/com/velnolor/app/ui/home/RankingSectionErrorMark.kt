/*
 * Marks the section at one index of the view model's recommendBooks as ERROR and hands the list
 * back through updateRecommendList; the timer tick value is ignored.
 */
package com.velnolor.app.ui.home

import com.elritix.domain.model.State

internal class RankingSectionErrorMark(
    private val viewModel: HomeViewModel,
    private val index: Int
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        val recommendList =
            viewModel.recommendBooks
                .mapIndexed { i, s ->
                    if (i == index) s.also { recommend -> recommend.state = State.ERROR }
                    else s
                }
        viewModel.updateRecommendList(recommendList)
    }
}
