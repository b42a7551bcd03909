/*
 * Applies each new shelf list to the fragment. The shelf adapter is diffed when both old and new
 * lists are non-empty, and reset otherwise. A visible folder overlay is hidden once its folder is
 * gone; otherwise its books are diffed against the matching entry's list. An empty result shows
 * the empty view, hides editing and requests recommendations once. A non-empty result adds the
 * decoration and, outside manage mode, enables editing and may show the long-click guide.
 */
package com.velnolor.app.ui.library

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.velnolor.app.R
import com.elritix.data.SystemRepository
import app.model.ExtendBookShelf

internal class BookshelfListener(
    private val fragment: LibraryFragment,
) : (List<ExtendBookShelf>) -> Unit {

    override fun invoke(p1: List<ExtendBookShelf>) {
        fragment.apply {

            // A diff needs existing data; on first load or when the list empties, setNewData
            // replaces everything.
            if (shelfAdapter.data.isNotEmpty() && p1.isNotEmpty()) {
                DiffUtil.calculateDiff(DatabaseHolder(shelfAdapter.data, p1), true).run {
                    shelfAdapter.setNewDiffData(this, p1)
                }
            } else {
                shelfAdapter.setNewData(p1)
            }

            // Close the opened folder when it no longer exists, otherwise refresh its books
            if (binding.bgFolderView.visibility == View.VISIBLE && p1.find { it.bookShelf.folderName == openedFolderName } == null) {
                binding.bgFolderView.visibility = View.GONE
            } else if (binding.bgFolderView.visibility == View.VISIBLE) {
                // The folder was found above, so this entry exists; its list holds the folder's
                // books.
                p1.find { it.bookShelf.folderName == openedFolderName }?.apply {
                    DiffUtil.calculateDiff(DatabaseHolder(folderAdapter.data, list), true).run {
                        folderAdapter.setNewDiffData(this, list)
                    }
                }
            }

            // This is checked after the update, so an empty p1 takes this branch.
            if (shelfAdapter.data.isEmpty()) {
                // empty state
                shelfAdapter.setEmptyView(libraryEmptyView)

                binding.shelfList.k0(itemDecoration)

                binding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible = false

                libraryState.editEnabled = false

                binding.shelfList.r0(0)


                // Nothing in this listener clears the flag, so recommendations are requested at
                // most once.
                if (!recommendRequested) {
                    recommendRequested = true
                    viewModel.requestRecommendListBooks()
                }

                refreshEmptyView()
            } else {

                // The guard keeps repeated non-empty updates from adding the decoration twice.
                if (binding.shelfList.itemDecorationCount == 0) {
                    binding.shelfList.i(itemDecoration)
                }

                if (!isManageMode) {

                    binding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible = true

                    libraryState.editEnabled = true

                    mStateHelper.showContent()

                    // Until the preference is true, the first pass posts LibraryTask after 200 ms
                    // and later passes show the guide directly.
                    if (!(viewModel.systemRepository as SystemRepository).localSource.preferences
                            .getBoolean("show_library_long_click_guide", false)
                    ) {
                        if (guideRequested) {
                            showLongClickGuide()
                        } else {
                            guideRequested = true
                            binding.shelfList.postDelayed(LibraryTask(fragment, 0), 200)
                        }
                    }
                }
            }
        }
    }
}
