package domain

/** One entry of the reading history: its id, the book, the chapter last read and when. */
data class ChapterBookIds(
    val id: Long,
    val bookId: Int,
    val chapterId: Int,
    val readTime: Int
)
