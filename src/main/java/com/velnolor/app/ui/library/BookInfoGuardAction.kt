package com.velnolor.app.ui.library

import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.checkAndRun
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.model.ExtendBookShelf

internal class BookInfoGuardAction(
  private val fragment: LibraryFragment,
  private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    // During migration, only a message is shown and checkAndRun never runs.
    if (fragment.isMigrating) {
      UiUtils.showToast(
        dialog.requireContext(),
        dialog.getString(R.string.library_book_migration_full)
      )
      return
    }
    // The block is empty, so only checkAndRun's own handling takes effect.
    fragment.checkAndRun(source = "library") {}
  }
}
