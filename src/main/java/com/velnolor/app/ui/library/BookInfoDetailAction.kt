/*
 * Handles the detail choice in the library's book info dialog. It opens the book detail screen for
 * the chosen book's id with "library" as its source, then logs the choice to both analytics
 * loggers.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.ui.bookdetail.BookDetailActivity
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.model.ExtendBookShelf
import group.deny.app.analytics.SensorsAnalytics

internal class BookInfoDetailAction(private val dialog: LibraryBookInfoDialog) :
  (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    BookDetailActivity.defaultId(
      dialog.requireContext(),
      book.bookShelf.bookId.toString(), "library"
    )
    SensorsAnalytics.mFbLogger.logEvent("lib_dia_menu_detail", null)
    SensorsAnalytics.mAnalytics.analytics.logEvent(null, "lib_dia_menu_detail")
  }
}
