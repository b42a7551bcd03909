/*
 * Applies a refreshed section to the view model's list at one index: returned books replace that
 * entry through copy, while an empty result marks it EMPTY and sends an error on the ranking
 * subject.
 */
package com.velnolor.app.ui.home

import com.velnolor.app.ui.exclusive.copy
import resource.Resource
import com.elritix.domain.model.State
import app.model.StoreRecommend

internal class RecommendSectionUpdate(
    private val viewModel: HomeViewModel,
    private val index: Int
) : (StoreRecommend) -> Unit {
    override fun invoke(recommend: StoreRecommend) {
        if (recommend.books.isNotEmpty()) {
            val recommendList = viewModel.recommendBooks.mapIndexed { i, h ->
                if (i == index) h.copy(books = recommend.books)
                else h
            }
            viewModel.updateRecommendList(recommendList)
        } else {
            val recommendList = viewModel
                .recommendBooks
                .mapIndexed { i, h ->
                    if (i == index) h.also { it.state = State.EMPTY }
                    else h
                }
            viewModel.updateRecommendList(recommendList)
            // Code -5 with an empty message is what ranking observers receive for the
            // empty-section case.
            viewModel.rankingSubject.onNext(Resource.error(-5, ""))
        }
    }
}
