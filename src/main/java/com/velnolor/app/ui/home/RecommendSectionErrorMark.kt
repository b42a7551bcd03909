/*
 * Sets the section at one index of recommendBooks to ERROR by changing that element in place, then
 * pushes the list through updateRecommendList; the Long from the timer is unused.
 */
package com.velnolor.app.ui.home

import com.elritix.domain.model.State

internal class RecommendSectionErrorMark(
    private val viewModel: HomeViewModel,
    private val index: Int
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        val recommendList =
            viewModel.recommendBooks
                .mapIndexed { i, h ->
                    if (i == index) h.also { it.state = State.ERROR }
                    else h
                }
        viewModel.updateRecommendList(recommendList)
    }
}
