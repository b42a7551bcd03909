package app.model

/**
 * A recommended book as the detail page's top pager shows it: its cover, and its page views under
 * it ("0" hides the count). Callers that build it pass 20 as the fourth value.
 */
class RecommendBook2(
    @JvmField val coverUrl: String,
    @JvmField val bookId: Int,
    @JvmField val bookName: String = "",
    @JvmField val type: Int = 0,
    @JvmField val totalPv: String = "0"
) {
    constructor(coverUrl: String, bookId: Int, name: String) : this(coverUrl, bookId, bookName = name)

    /** The book id, as the top pager looks the current book up. */
    val id: Int get() = bookId
}
