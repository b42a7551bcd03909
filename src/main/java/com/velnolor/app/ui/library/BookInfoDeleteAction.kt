/*
 * Handles the delete choice in the book info dialog by reusing the fragment's shared delete
 * dialog, then logs the choice to both analytics loggers.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.R
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.model.ExtendBookShelf
import group.deny.app.analytics.SensorsAnalytics

internal class BookInfoDeleteAction(
  private val fragment: LibraryFragment,
  private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    val deleteDialog = fragment.deleteDialog
    // The confirm callback is replaced on each call, so the shared dialog deletes only the book
    // chosen last; the callback's flag is passed through as alsoClearBook.
    deleteDialog.setConfirmClick { alsoClearBook ->
      fragment.libraryViewModel().deleteBooks(setOf(book.bookShelf.bookId), alsoClearBook)
    }
    deleteDialog.show(
      fragment.childFragmentManager,
      dialog.getString(R.string.dialog_book_info_delete_dialog_hint)
    )
    SensorsAnalytics.mFbLogger.logEvent("lib_dia_menu_delete", null)
    SensorsAnalytics.mAnalytics.analytics.logEvent(null, "lib_dia_menu_delete")
  }
}
