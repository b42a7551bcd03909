/*
 * Handles moving a book into a collection from the book info dialog. While the library is
 * migrating, it only shows a toast. Otherwise it shows a folder picker built from the shelf's
 * current folders and moves the book in the background once a folder is picked.
 */
package com.velnolor.app.ui.library

import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.checkAndRun
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.model.ExtendBookShelf
import androidx.core.os.bundleOf
import com.velnolor.app.ui.library.folder.FolderInfo
import com.velnolor.app.ui.library.folder.MoveFolderDialog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class BookInfoGuardAction(
  private val fragment: LibraryFragment,
  private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    if (fragment.isMigrating) {
      UiUtils.showToast(
        dialog.requireContext(),
        dialog.getString(R.string.library_book_migration_full)
      )
      return
    }
    // "Move into collection": the shelf's folders (its rows without a book) or a new one take the book.
    fragment.checkAndRun(source = "library") {
      // Folders are the shelf adapter's rows whose book id is 0, and a folder whose list is null
      // is shown with a count of 0.
      val folders = fragment.selectAdapter.data.filterIsInstance<ExtendBookShelf>().filter { it.bookShelf.bookId == 0 }
      // The same move serves an existing folder (create false) and a new one (create true). It
      // runs on the io scheduler, and the view model holds its disposable.
      val move = { name: String, create: Boolean ->
        val moved = Completable.fromAction { fragment.libraryViewModel().dataSource.updateBookShelf(name, setOf(book.bookShelf.bookId), create) }
        fragment.libraryViewModel().disposables.add(moved.subscribeOn(Schedulers.io()).subscribe())
      }
      MoveFolderDialog().apply {
        // The book's current folder is passed as the selected folder name.
        arguments = bundleOf("key_folder_infos" to ArrayList(folders.map { FolderInfo(it.bookShelf.folderName, it.list?.size ?: 0) }),
          "key_selected_folder_name" to book.bookShelf.folderName)
        onOpenBookFolder = { move(it, false) }
        onOpenNewBookFolder = { move(it, true) }
      }.show(fragment.childFragmentManager, "MoveFolderDialog")
    }
  }
}
