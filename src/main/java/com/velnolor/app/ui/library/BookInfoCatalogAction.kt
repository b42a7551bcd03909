/*
 * Handles the catalog choice in the library's book info dialog. It opens the book index screen for
 * the chosen book, passing its shelf book id as a string under "book_id", then logs one event name
 * to both analytics loggers.
 */
package com.velnolor.app.ui.library

import android.content.Intent
import com.velnolor.app.ui.bookdetail.index.BookIndexActivity
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.model.ExtendBookShelf
import group.deny.app.analytics.SensorsAnalytics

internal class BookInfoCatalogAction(private val dialog: LibraryBookInfoDialog) :
  (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    val context = dialog.requireContext()
    val intent = Intent(context, BookIndexActivity::class.java)
    intent.putExtra("book_id", book.bookShelf.bookId.toString())
    context.startActivity(intent)
    SensorsAnalytics.mFbLogger.logEvent("lib_dia_menu_catalog", null)
    SensorsAnalytics.mAnalytics.analytics.logEvent(null, "lib_dia_menu_catalog")
  }
}
