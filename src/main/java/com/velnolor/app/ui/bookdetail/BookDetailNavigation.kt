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

/**
 * Opens this book's detail screen from a tapped cell (the search page's recommended books); the
 * activity hosting the cell starts it, sourcePage (may be null) goes on as the source page.
 */
fun app.model.Book2.openByMe(activity: android.app.Activity?, view: android.view.View?, sourcePage: String?) {
    val context: Context = activity ?: view?.context ?: return
    openBookDetail(context, id.toString(), sourcePage ?: "")
}
