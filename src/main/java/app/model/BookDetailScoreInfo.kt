package app.model

/**
 * What the detail page's "add a comment" row shows: the user's own rating, the book's score and
 * the number of comments.
 */
data class BookDetailScoreInfo(val userRating: Score, val score: Float, val commentCount: Int)
