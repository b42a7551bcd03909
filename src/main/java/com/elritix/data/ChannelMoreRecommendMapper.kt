package com.elritix.data

import com.elritix.data.network.model.UpdateBookListModel
import app.util.ModelMappersKt
import app.model.BookList

/**
 * Carries the update time over unchanged and maps each book in order.
 */
object ChannelMoreRecommendMapper : (UpdateBookListModel) -> BookList {
    override fun invoke(book: UpdateBookListModel): BookList {
        return BookList(book.updateTime, book.books.map { ModelMappersKt.mapBook(it) })
    }
}
