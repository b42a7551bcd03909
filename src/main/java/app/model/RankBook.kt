package app.model

/**
 * One book of a ranking list: its ids, name, counts and status, intro and cover, the category,
 * tags, author and score shown on the row, the page views as text, and the ranking it came from
 * (data id, group and type).
 */
data class RankBook(
    val bookId: Int,
    val bookName: String,
    val sectionId: Int,
    val wordCount: Int,
    val readNum: Int,
    val status: Int,
    val intro: String,
    @JvmField val cover: BookCover2?,
    val subCategory: String,
    val tags: String,
    val shortIntro: String,
    val authorName: String,
    val score: Double,
    val totalPv: String,
    val vipBookLabel: Int,
    val dataId: String,
    val rankGroupId: Int,
    val rankType: String,
    val sourceTotalPv: Int
) {
    /** The book name shown as the row title. */
    val title: String
        get() = bookName
}
