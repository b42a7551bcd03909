package app.model

/**
 * One row of the reading history: the book, the chapter (section) last read in it, and the user
 * the record belongs to.
 */
data class BookHistory(
    val historyBook: HistoryBook,
    val historySection: HistorySection,
    val userId: Int
)

/** The book of a history row; extension is its author (id and name), when the record has one. */
data class HistoryBook(
    val id: Int,
    val name: String,
    val extension: HistoryAuthor?
)

data class HistoryAuthor(
    val id: String,
    val name: String
)

/**
 * The chapter last read: its id and title, its zero-based position in the book, whether the
 * reader reached its end, and when it was read (seconds).
 */
data class HistorySection(
    val id: Int,
    val name: String,
    val position: Int,
    val endLine: Boolean,
    val createTime: Long
)
