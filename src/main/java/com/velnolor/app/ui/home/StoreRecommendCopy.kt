package com.velnolor.app.ui.home

import app.model.Book
import app.model.RankTitle
import app.model.StoreRecommend

/**
 * The section with other books and ranking tabs, every other field kept (StoreRecommend.copy's
 * mask for all fields but books and rankTitleList), under the name the home page's Kotlin
 * reloads call.
 */
internal fun StoreRecommend.copy(
    books: List<Book> = this.books,
    rankTitleList: List<RankTitle> = this.rankTitleList,
): StoreRecommend = StoreRecommend.copy(this, books, ArrayList(rankTitleList), 14680059)
