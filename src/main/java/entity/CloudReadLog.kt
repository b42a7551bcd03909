package entity

/**
 * One reading log of the cloud history as it is merged into the local history: the book, the
 * chapter and position reached, when, and the book's cover and last update.
 */
data class CloudReadLog(
    val bookId: Int,
    val bookName: String,
    val chapterId: Int,
    val chapterTitle: String,
    val chapterCode: Int,
    val position: Int,
    val readTime: Long,
    val bookCover: BookBadge?,
    val bookUpdate: Long
)
