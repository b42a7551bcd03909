/*
 * Handles the read choice in the library's book info dialog. It opens the reader on the chosen
 * book with "library" as the source, then logs one event name to both analytics loggers.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import com.velnolor.app.ui.reader.ReaderActivity
import app.model.ExtendBookShelf
import group.deny.app.analytics.SensorsAnalytics

internal class BookInfoReadAction(private val dialog: LibraryBookInfoDialog) :
  (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    openReaderFrom(
      dialog.requireContext(),
      book_id = book.bookShelf.bookId,
      from = "library"
    )
    SensorsAnalytics.mFbLogger.logEvent("lib_dia_menu_read", null)
    SensorsAnalytics.mAnalytics.analytics.logEvent(null, "lib_dia_menu_read")
  }
}
