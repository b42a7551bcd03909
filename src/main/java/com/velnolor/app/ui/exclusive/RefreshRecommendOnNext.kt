/*
 * Applies a refreshed section at index. If the refresh has books, a copy of the section takes
 * them. Otherwise the section is set to State.EMPTY and an error with code -5 goes to
 * rankingSubject.
 */
package com.velnolor.app.ui.exclusive

import resource.Resource
import com.elritix.domain.model.State
import app.model.StoreRecommend

internal class RefreshRecommendOnNext(private val viewModel: ExclusiveViewModel, private val index: Int) : (StoreRecommend) -> Unit {

    override fun invoke(it: StoreRecommend) {
        if (it.books.isNotEmpty()) {
            viewModel.updateRecommend(viewModel.recommendList.mapIndexed { i, storeRecommend ->
                if (i == index) storeRecommend.copy(books = it.books) else storeRecommend
            })
        } else {
            // apply changes the existing section object in place, so the list held in
            // recommendList sees the new state too.
            viewModel.updateRecommend(viewModel.recommendList.mapIndexed { i, storeRecommend ->
                if (i == index) storeRecommend.apply { state = State.EMPTY } else storeRecommend
            })
            viewModel.rankingSubject.onNext(Resource.error(-5, ""))
        }
    }
}
