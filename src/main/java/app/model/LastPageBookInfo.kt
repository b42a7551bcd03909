package app.model

/**
 * The end page's author block for a book (from LastPageBookInfoModel): id is the book id,
 * followStatus 1 when the user follows the author, canFollow 1 when the author can be followed
 * (original books).
 */
data class LastPageBookInfo(
    @JvmField val id: Int,
    @JvmField val userId: Int,
    @JvmField val followStatus: Int,
    @JvmField val canFollow: Int
) {
    /** The follow state under the name the status item reads. */
    val followed: Int
        get() = followStatus
}
