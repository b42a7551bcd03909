package bookset

/** The book a book set recommends to read next (null when there is none), under its position id. */
data class BookSetEndRecommend(
    val nextBook: RecommendBook?,
    val posId: Int
)
