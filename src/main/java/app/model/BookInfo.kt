package app.model

/**
 * One book recommended on the reader's end page, with the opening chapters it shows. selected
 * marks the book picked in the cover row and isFirst the first book of the list; both are set by
 * the end page after loading.
 */
data class BookInfo(
    val bookId: Int,
    val classId: Int,
    val bookName: String,
    val sectionId: Int,
    val subclassId: Int,
    val author: String,
    val intro: String,
    val sequence: Int,
    val wordCount: Int,
    val className: String,
    val bookSubclass: String,
    val label: String,
    val authorName: String,
    val cpName: String,
    val score: Float,
    @JvmField val cover: BookCover2?,
    val readNumber: Int,
    val voteNumber: Int,
    val userNum: Int,
    val topicBookName: String,
    val authorLabel: String,
    val chapters: List<EndPageChapterContent>,
    val rating: Double,
    val remark: String
) {
    /** The book id, as the end page's views and tracking read it. */
    @JvmField
    val id: Int = bookId

    /** The book name shown as the card title. */
    val title: String
        get() = bookName

    @JvmField
    var selected: Boolean = false

    var isFirst: Boolean = false

    /** The chapter the end page's "continue reading" opens (continue_chapter_id); 0 when unknown. */
    var continueChapterId: Int = 0

    /** How many end-page books there are (total_rows); one book comes per offset. */
    var totalPages: Int = 0
}
