package app.model

/**
 * One page of a paged list: its items, the total count and where the next page starts (an offset,
 * or a token for lists paged by id).
 */
data class BookPageSingle(
    @JvmField val data: List<*>,
    @JvmField val total: Int,
    @JvmField val nextOffset: Int?,
    @JvmField val nextToken: String?
) {
    /** Where the next page starts, as the tag page reads it (below 0: no next page). */
    val index: Int?
        get() = nextOffset

    /** The page's books, as the tag and genre lists read them (search books converted). */
    val list: List<Book2>
        get() = books

    /** Where the next page starts; negative when there is none. */
    val nextPage: Int? get() = nextOffset

    /** The items of a page of books (search results; the search service's books as Book2). */
    val books: List<Book2> get() = data.map { if (it is SearchBook) it.toBook2() else it as Book2 }

    /** The page's items, whatever the list holds (comments, rewards...). */
    val items: List<*> get() = data

    /** The items of a page of comments. */
    @Suppress("UNCHECKED_CAST")
    val comments: List<comment.Comment> get() = data as List<comment.Comment>

    /** The page's count as the comment-page mappers test it (0: an empty page); the total. */
    val code: Int get() = total

    /** Where the next page starts, as text: the offset, or the token for lists paged by id. */
    val cursor: String? get() = nextOffset?.toString() ?: nextToken
}
