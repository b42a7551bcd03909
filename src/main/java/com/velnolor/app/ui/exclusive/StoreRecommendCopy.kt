package com.velnolor.app.ui.exclusive

import app.model.Book
import app.model.RankTitle
import app.model.StoreRecommend

/**
 * StoreRecommend.copy as the section callers here call it: the named books and rankTitleList are
 * replaced, every other field comes from this (StoreRecommend.copy's bits, 14680059 takes all but
 * books and rankTitleList).
 */
internal fun StoreRecommend.copy(books: List<Book> = this.books, rankTitleList: List<RankTitle>? = null): StoreRecommend =
    StoreRecommend.copy(this, books, rankTitleList?.let { ArrayList(it) }, if (rankTitleList == null) 14680059 or 2097152 else 14680059)

/** The tab's id, under the name the ranking callers read it by. */
internal val RankTitle.id: Int get() = rankId
