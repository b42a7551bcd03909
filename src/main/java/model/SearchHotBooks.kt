package model

import app.model.Book2

/** The hot books block of the search hint screen: its position id, its title and the books. */
data class SearchHotBooks(val id: Int, val title: String, val books: List<Book2>)
