package callback

/**
 * A click reported by a list or filter panel by ids: the book id (or the chosen filter), two
 * optional values, and an optional position. Not the store cell click (listener.BookClickListener),
 * which passes the book itself.
 */
typealias BookClickListener = (String, String?, String?, Int?) -> Unit
