package bookset

/**
 * The books recommended at the end of a book, under the position (page) id they were served for.
 */
data class BookSetEndRecommendList(
    val books: List<RecommendBook>,
    val pageId: Int
) {
    /** The position id, under the name the detail list's sensor data uses. */
    val id: Int get() = pageId
}
