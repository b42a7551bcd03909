package com.velnolor.app.ui.library

import android.view.View
import android.widget.CheckBox
import app.databinding.LibraryFragmentBinding
import io.reactivex.subjects.BehaviorSubject

/*
 * The shelf screen's members under the names the shelf listeners read them by.
 */

/** The select-all box (AllClickListener). */
val LibraryFragmentBinding.selectAllCheck: CheckBox get() = selectAllCheckBox

/** Posts the shelf's selection count on the adapter's select-all state (AllClickListener's update). */
fun <T : Any> BehaviorSubject<T>.update(count: T) = onNext(count)

/** Edit mode, as the folder background tap (BgFolderClickListener) reads it. */
val LibraryFragment.isManageMode: Boolean get() = isEditMode

/** The open folder's name (the folder header's folderName). */
var LibraryFragment.openedFolderName: String
    get() = folderName
    set(value) {
        folderName = value
    }

/** The open folder's name, as the info sheet's "move out" (BookInfoMoveOutAction) clears it. */
var LibraryFragment.currentFolderName: String
    get() = folderName
    set(value) {
        folderName = value
    }

/** The open folder's adapter. */
val LibraryFragment.folderAdapter: LibraryFolderBookAdapter get() = mFolderBooksAdapter

/** The open folder's adapter, as the info sheet's "move out" calls it. */
fun LibraryFragment.bookAdapter(): LibraryFolderBookAdapter = mFolderBooksAdapter

/** The info sheet's "move out": the ids go back to the shelf's root (folderName ""). */
typealias MoveOutBooksTask = RemoveBooksFromFolderTask

/** Closes the open folder, as a back press does (LibraryBackPressedCallback). */
fun LibraryFragment.closeFolderView() {
    binding.bgFolderView.visibility = View.GONE
    resetFolderNameView()
}

/** The view model's task of the given kind, run when a folder step completes (the rename's 4, the move-out's 3). */
typealias LibraryViewModelAction = LibraryTaskRunnable
typealias LibraryViewModelCallback = LibraryTaskRunnable

/** Whether the shelf grid shows no header (the banner), as the folder count update reads it. */
val LibraryFragment.isFolderHeaderHidden: Boolean get() = mAdapter.headerLayoutCount == 0

/** The shelf grid's header (the banner). */
val LibraryFragment.folderHeader: View? get() = headerBannerView
