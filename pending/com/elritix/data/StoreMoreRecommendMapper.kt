package com.elritix.data

import com.elritix.data.network.model.BookModel
import mapping.mapBook
import model.Book

object StoreMoreRecommendMapper : (List<BookModel>) -> List<Book> {
    /**
     * Maps each book in order, and an empty input gives an empty list.
     */
    override fun invoke(t: List<BookModel>) = t.map { it.mapBook() }
}
