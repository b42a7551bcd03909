package app.model

/**
 * A book as the store lists, tag/genre searches and the shelf return it: its ids, title (name on
 * some lists), author, intro, score, page views as text (pv / pageViews / totalPv by list), status
 * (2 = completed), cover, comma-separated tags, label and category, and the shelf fields (folder,
 * type, update time and tip, reading progress).
 */
data class Book2(
    val id: Int = 0,
    val bookId: Int = id,
    val title: String = "",
    val name: String = title,
    val author: String = "",
    val intro: String = "",
    val score: Float = 0f,
    val pv: String = "",
    val pageViews: String = pv,
    val totalPv: String = pv,
    val status: Int = 0,
    @JvmField val cover: BookCover2? = null,
    val tags: String = "",
    val label: String = "",
    val category: String = "",
    val recommendRank: Int = 0,
    val folderName: String = "",
    val type: Int = 0,
    val updated: Long = 0L,
    val updateTip: String = "",
    val progress: Int = 0,
    /** The tracking creative reported with the book's impressions. */
    val creative: String = "",
    /** The shelf row's id (with folderName it finds the book on the shelf). */
    @JvmField val tid: String = "",
    /** Above 0: a free book. */
    @JvmField val free: Int = 0,
)
