package app.model

/**
 * A shelf book's local extension: reading status and progress, serial/finished flags, the owning
 * user, whether it is pinned to the top, and the user's tag and note.
 */
data class BookInfo2(
    val id: Int,
    val status: Int,
    val wordCount: Int,
    val chapterCount: Int,
    val chapterTitle: String,
    val readTime: Long,
    val isSerial: Boolean,
    val isFinished: Boolean,
    val userId: Int,
    val top: Boolean = false,
    val tag: String,
    val note: String,
    val autoSubscribe: Boolean = false,
    val lastReadChapterId: Int = 0,
    val chapterPosition: Int = 0,
    @JvmField val firstChapterId: Int = 0
)
