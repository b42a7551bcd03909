/*
 * Converts a network recommendation-list model into the domain BookSetEndRecommendList. Each book
 * goes through toRecommendBook, which the other bookset mappers also reuse to build single books.
 */
package com.elritix.data.bookset

import bookset.BookSetEndRecommendList
import app.util.ImageMapper
import bookset.RecommendBook
import com.elritix.data.bookset.network.model.BookSetOtherBookModel
import com.elritix.data.bookset.network.model.BookSetEndRecommendListModel

object BookSetEndRecommendListMapper : (BookSetEndRecommendListModel) -> BookSetEndRecommendList {

    override fun invoke(it: BookSetEndRecommendListModel): BookSetEndRecommendList =
        BookSetEndRecommendList(
            books = it.list.map { toRecommendBook(it) },
            pageId = it.posId
        )

    /**
     * Copies the fields one to one under new names, and passes the cover through ImageMapper only
     * when it is present, so a null cover stays null.
     */
    internal fun toRecommendBook(model: BookSetOtherBookModel): RecommendBook = RecommendBook(
        bookId = model.id,
        name = model.name,
        cover = model.cover?.let { ImageMapper.mapImage(it) },
        category = model.className,
        addText = model.bookTag,
        score = model.score,
        totalPv = model.totalPv
    )

}
