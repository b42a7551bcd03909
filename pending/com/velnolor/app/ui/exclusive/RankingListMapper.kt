/*
 * Maps a fetched ranking to Book values and caches the result in sectionCache under rankId before
 * returning it.
 */
package com.velnolor.app.ui.exclusive

import app.model.Book
import app.model.RankingBookList

internal class RankingListMapper(private val viewModel: ExclusiveViewModel, private val rankId: Int) : (RankingBookList) -> List<Book> {
    override fun invoke(rankList: RankingBookList): List<Book> {
        val bookList = arrayListOf<Book>()
        rankList.books.forEach {
            // A word count of 1000 or less shows "0"; 1001 or more keeps wordsText.
            val wordText = if (it.wordCount > 1000) it.wordsText else "0"
            bookList.add(Book(it.id, it.name, wordText, it.cover, it.author, it.category, it.tags, it.status, it.wordCount))
        }
        viewModel.sectionCache[rankId] = bookList
        return bookList
    }
}
