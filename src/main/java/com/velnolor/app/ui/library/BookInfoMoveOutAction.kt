/*
 * Handles moving a book out of its folder from the book info dialog. Unless the library is
 * migrating, it starts the move-out on the io scheduler and drops the book from the open folder's
 * adapter at once. If that empties the folder, it hides the folder view, clears the current folder
 * name and runs a background task for that folder. The view model holds both disposables.
 */
package com.velnolor.app.ui.library

import android.view.View
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.checkAndRun
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.reader_group.ReaderBackgroundTask
import app.model.ExtendBookShelf
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class BookInfoMoveOutAction(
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
    fragment.checkAndRun(source = "library") {
      // The folder name is captured here for the empty-folder task below.
      val folderName = book.bookShelf.folderName
      val viewModel = fragment.libraryViewModel()
      // Moves the book out of its folder in the background
      val moveOut = io.reactivex.Completable.fromAction(MoveOutBooksTask(viewModel, setOf(book.bookShelf.bookId), false))
        .subscribeOn(Schedulers.io())
      val moveOutDisposable = moveOut.doOnComplete(LibraryViewModelCallback(viewModel, 3)).subscribe()
      viewModel.disposables.add(moveOutDisposable)
      // The adapter is updated at once, without waiting for the background move to finish.
      fragment.bookAdapter().data.remove(book)
      fragment.bookAdapter().notifyDataSetChanged()
      // Example: if the folder held one book, removing it leaves the list empty, so the folder
      // view is hidden and the folder task runs.
      if (fragment.bookAdapter().data.isEmpty()) {
        fragment.binding.bgFolderView.visibility = View.GONE
        fragment.currentFolderName = ""
        val folderViewModel = fragment.libraryViewModel()
        val folderDisposable = io.reactivex.Completable.fromCallable(ReaderBackgroundTask(2, folderViewModel, folderName))
          .subscribeOn(Schedulers.io())
          .subscribe()
        folderViewModel.disposables.add(folderDisposable)
      }
      SensorsAnalytics.mFbLogger.logEvent("lib_dia_menu_move_out", null)
      SensorsAnalytics.mAnalytics.analytics.logEvent(null, "lib_dia_menu_move_out")
    }
  }
}
