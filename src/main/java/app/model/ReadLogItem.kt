package app.model

/**
 * One row of the reading history: the book, the chapter last read (its one-based position, and
 * whether it was read to the end line) and when. The history list and its diff read the Java-side
 * names (bookId, bookName, chapterName, readProgress, lastReadTime in seconds, author, coverUrl).
 */
data class ReadLogItem(
    val bId: Int,
    val bName: String,
    val cId: Int,
    val cName: String,
    val chapterProgressPosition: Int,
    val isEndLine: Boolean,
    val createTime: Long,
    val aId: String,
    val extension: Any?,
    @JvmField val author: String = "",
    @JvmField val coverUrl: String? = null
) {
    @JvmField val bookId: Int = bId
    @JvmField val bookName: String = bName
    @JvmField val chapterName: String = cName
    @JvmField val readProgress: Int = chapterProgressPosition
    @JvmField val lastReadTime: Long = createTime
}
