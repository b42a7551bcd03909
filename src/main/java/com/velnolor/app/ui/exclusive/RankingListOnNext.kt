/*
 * Applies a loaded ranking to the section at index. It copies in the new books and marks each rank
 * title selected only when its id equals rankId.
 */
package com.velnolor.app.ui.exclusive

import app.model.Book

internal class RankingListOnNext(private val viewModel: ExclusiveViewModel, private val index: Int, private val rankId: Int) : (List<Book>) -> Unit {

    override fun invoke(it: List<Book>) {
        // Rank titles are changed in place through apply, while the section itself is replaced by
        // a copy.
        viewModel.updateRecommend(viewModel.recommendList.mapIndexed { i, storeRecommend ->
            if (i == index) storeRecommend.copy(books = it, rankTitleList = storeRecommend.rankTitleList.map { rankTitle -> rankTitle.apply { rankTitle.selected = rankId == rankTitle.id } }) else storeRecommend
        })
    }
}
