/*
 * Maps a ranking list response to Book objects, caches them in the view model under the given rank
 * id, and returns the same list downstream.
 */
package com.velnolor.app.ui.home

import app.model.Book
import app.model.RankingBookList

internal class HomeViewModelRequestRankingListSubscribe1(
    private val viewModel: HomeViewModel,
    private val rankId: Int
) : (RankingBookList) -> List<Book> {
    override fun invoke(rankList: RankingBookList): List<Book> {
        val books = rankList
            .books
            .map { rankBook ->
                val rankBookCount = rankBook.count
                Book(
                    rankBook.id,
                    rankBook.name,
                    if (rankBookCount > 1000) rankBook.countText else "0",
                    rankBook.cover,
                    rankBook.intro,
                    rankBook.chapters,
                    rankBook.tag,
                    rankBook.author,
                    rankBookCount
                )
            }
        viewModel.bookCache.put(rankId, books)
        return books
    }
}
