/*
 * Turns a recommendation model into a BookSetOtherList, converting each item with the shared
 * toRecommendBook, while the model's postId becomes posId.
 */
package com.elritix.data.bookset

import bookset.BookSetOtherList
import com.elritix.data.bookset.network.model.BookSetRecommendModel

object BookSetOtherListMapper : (BookSetRecommendModel) -> BookSetOtherList {
    override fun invoke(it: BookSetRecommendModel) = BookSetOtherList(
        name = it.name,
        title = it.title,
        list = it.list.map { item -> BookSetEndRecommendListMapper.toRecommendBook(item) },
        posId = it.postId,
    )
}
