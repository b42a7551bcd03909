package com.velnolor.app.ui.library

import android.view.View
import com.google.android.gms.measurement.internal.n1_2
import com.velnolor.app.R
import com.velnolor.app.checkAndRun
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.reader_group.ReaderBackgroundTask
import app.model.ExtendBookShelf
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.internal.functions.f_2
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.internal.operators.completable.h_2
import ud.e_2

internal class BookInfoMoveOutAction(
  private val fragment: LibraryFragment,
  private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
  override fun invoke(book: ExtendBookShelf) {
    // During migration, only a message is shown and nothing is moved.
    if (fragment.isMigrating) {
      n1_2.h0(
        dialog.requireContext(),
        dialog.getString(R.string.library_book_migration_full)
      )
      return
    }
    fragment.checkAndRun(source = "library") {
      // Read before the move, so the folder task below still gets the book's original folder.
      val folderName = book.bookShelf.folderName
      val viewModel = fragment.libraryViewModel()
      // Moves the book out of its folder in the background
      val moveOut = d_2(MoveOutBooksTask(viewModel, setOf(book.bookShelf.bookId), false), 1)
        .g(e_2.c)
      val moveOutDisposable = h_2(moveOut, f_2.d, LibraryViewModelCallback(viewModel, 3)).d()
      viewModel.disposables.b(moveOutDisposable)
      // The adapter refreshes right away, without waiting for the background move; the emptiness
      // check uses its current data.
      fragment.bookAdapter().notifyDataSetChanged()
      // If the folder view is now empty, it is hidden, the current folder name cleared, and a
      // folder task queued.
      if (fragment.bookAdapter().data.isEmpty()) {
        fragment.binding.bgFolderView.visibility = View.GONE
        fragment.currentFolderName = ""
        val folderViewModel = fragment.libraryViewModel()
        val folderDisposable = d_2(ReaderBackgroundTask(2, folderViewModel, folderName), 1)
          .g(e_2.c)
          .d()
        folderViewModel.disposables.b(folderDisposable)
      }
      SensorsAnalytics.mFbLogger.logEvent("lib_dia_menu_move_out", null)
      SensorsAnalytics.mAnalytics.analytics.logEvent(null, "lib_dia_menu_move_out")
    }
  }
}
