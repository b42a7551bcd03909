package bookset

/** A book set's other books: the list's name and title, the books, and their position id. */
data class BookSetOtherList(
    val name: String,
    val title: String,
    val list: List<RecommendBook>,
    val posId: Int
)
