/*
 * Puts a loaded ranking's books into one section of the home store list. The section at index is
 * copied with the new books, and its rank titles are re-marked against rankId. The whole list is
 * then republished through updateRecommendList.
 */
package com.velnolor.app.ui.home

import com.velnolor.app.ui.exclusive.copy
import app.model.Book

internal class RankingSectionUpdate(
    private val viewModel: HomeViewModel,
    private val index: Int,
    private val rankId: Int
) : (List<Book>) -> Unit {
    override fun invoke(list: List<Book>) {
        val recommendList = viewModel
            .recommendBooks
            .mapIndexed { i,  s ->
                if (i == index) s.copy(
                    books = list,
                    rankTitleList = s
                        .rankTitleList
                        .map {
                            // Every title is reassigned, so only titles whose id equals rankId
                            // stay selected.
                            it.also { rankTitle -> rankTitle.selected = rankId == rankTitle.id }
                        }
                )
                else s
            }
        // Other sections pass through unchanged, and an index outside the list changes nothing.
        viewModel.updateRecommendList(recommendList)
    }
}
