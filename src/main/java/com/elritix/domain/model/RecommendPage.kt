package com.elritix.domain.model

import app.model.Book

/** One page of a recommend list: its books (items) and the offset text the list shows with them. */
data class RecommendPage(val books: List<Book>, val offset: String) {
    val items: List<Book>
        get() = books
}
