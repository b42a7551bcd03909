package app.model

/** One hot-books group of the search screen: its title, its position id and its books in order. */
data class SearchHotBook(val title: String, val id: Int, val books: List<SearchBook>)
