/*
 * Maps each BookModel to a Book through ModelMappersKt.mapBook, keeping the order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import app.util.ModelMappersKt
import app.model.Book

object StoreMoreRecommendMapper : (List<BookModel>) -> List<Book> {
    override fun invoke(t: List<BookModel>) = t.map { ModelMappersKt.mapBook(it) }
}
