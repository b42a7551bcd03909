/*
 * Maps the end-of-set recommendation model to its domain type: a null next book stays null, and
 * otherwise the shared toRecommendBook conversion builds it.
 */
package com.elritix.data.bookset

import bookset.BookSetEndRecommend
import com.elritix.data.bookset.network.model.BookSetEndRecommendModel

object BookSetEndRecommendMapper : (BookSetEndRecommendModel) -> BookSetEndRecommend {

    override fun invoke(it: BookSetEndRecommendModel): BookSetEndRecommend = BookSetEndRecommend(
        nextBook = it.nextBook?.let { book -> BookSetEndRecommendListMapper.toRecommendBook(book) },
        posId = it.posId,
    )
}
