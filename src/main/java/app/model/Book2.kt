package app.model

/**
 * A book as the store lists, tag/genre searches and the shelf return it: its ids, title (name on
 * some lists), author, intro, score, page views as text (pv / pageViews / totalPv by list), status
 * (2 = completed), cover, comma-separated tags, label and category, and the shelf fields (folder,
 * type, whether a new chapter came and its tip, reading progress).
 */
data class Book2(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = id,
    @JvmField val title: String = "",
    @JvmField val name: String = title,
    @JvmField val author: String = "",
    @JvmField val intro: String = "",
    @JvmField val score: Float = 0f,
    @JvmField val pv: String = "",
    @JvmField val pageViews: String = pv,
    @JvmField val totalPv: String = pv,
    @JvmField val status: Int = 0,
    @JvmField val cover: BookCover2? = null,
    @JvmField val tags: String = "",
    @JvmField val label: String = "",
    @JvmField val category: String = "",
    @JvmField val recommendRank: Int = 0,
    @JvmField val folderName: String = "",
    @JvmField val type: Int = 0,
    @JvmField val updated: Boolean = false,
    @JvmField val updateTip: String = "",
    @JvmField val progress: Int = 0,
    /** The tracking creative reported with the book's impressions. */
    @JvmField val creative: String = "",
    /** The shelf row's id (with folderName it finds the book on the shelf). */
    @JvmField val tid: String = "",
    /** Above 0: a free book. */
    @JvmField val free: Int = 0,
    /** The author, under the name the search result row reads. */
    @JvmField val authorName: String = author,
    /** The shelf's last update of the book (epoch seconds), as the shelf's sort and filter read it. */
    @JvmField val newestTime: Long = 0,
) {
    // The getters the Java adapters call (the properties are fields).
    fun getId(): Int = id

    fun getName(): String = name

    fun getScore(): Float = score

    fun getCategory(): String = category

    /** The id as the decimal string the folder moves match books by. */
    @JvmField val bookIdStr: String = bookId.toString()
}
