package com.elritix.data

import com.elritix.data.network.model.UpdateBookListModel
import app.util.ModelMappersKt
import com.elritix.domain.model.RecommendPage as BookList

/**
 * Carries the update time over unchanged and maps each book in order.
 */
object ChannelMoreRecommendMapper : (UpdateBookListModel) -> BookList {
    override fun invoke(book: UpdateBookListModel): BookList {
        // The page as the channel list reads it (RecommendPage): its books, with the update time
        // as its offset text.
        return BookList(book.books.map { ModelMappersKt.mapBook(it) }, book.updateTime.toString())
    }
}
