package com.velnolor.app.ui.bookdetail

import android.content.Context
import android.content.Intent

/**
 * Opens a book's detail screen with the extras BookDetailActivity reads: book_id, source_page and
 * recommend_id (pageId, the recommendation the book was picked from; 0 for none).
 */
fun openBookDetail(context: Context, bookId: String, sourcePage: String = "", pageId: Int = 0) {
    val intent = Intent(context, BookDetailActivity::class.java)
    intent.putExtra("book_id", bookId)
    intent.putExtra("source_page", sourcePage)
    intent.putExtra("recommend_id", pageId)
    context.startActivity(intent)
}
