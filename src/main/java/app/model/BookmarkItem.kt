package app.model

/**
 * A bookmark in the reader's list: where it points (chapter, page position and text offset) and
 * what it shows (chapter title, the marked text and when it was made, in epoch milliseconds).
 */
data class BookmarkItem(
    val chapterId: Int,
    val position: Int,
    val offset: Int,
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField val time: Long,
    /** The bookmark's row id, once stored (the reader's delete action removes the row by it). */
    val id: Int? = null
)
