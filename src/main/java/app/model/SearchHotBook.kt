package app.model

/** One hot-books group of the search screen: its title, its position id and its books in order. */
data class SearchHotBook(val title: String, val id: Int, val books: List<SearchBook>)

/**
 * A search list's book as the search screens' rows read it (Book2): the author under both names,
 * the class as the category and the read count as the page views.
 */
fun SearchBook.toBook2(): Book2 = Book2(
    id = id, title = name ?: "", author = authorName ?: "", intro = intro ?: "", score = score,
    pv = readNum.toString(), status = status, cover = cover, tags = tags ?: "", label = label ?: "",
    category = className ?: ""
)
