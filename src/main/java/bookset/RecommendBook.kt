package bookset

import app.model.BookCover2

/**
 * A book recommended at the end of a book's detail page (the book set's "other book").
 * A score of zero or less means the book has no score; the category is shown instead.
 */
data class RecommendBook(
    val bookId: Int,
    val name: String,
    val cover: BookCover2?,
    val category: String,
    val addText: String,
    val score: Float,
    val totalPv: String
)
