/*
 * Opens the sort dialog, passing the current pageSize under SORT_type, and applies the chosen
 * value to the view model.
 */
package com.velnolor.app.ui.library

import androidx.core.os.bundleOf
import com.velnolor.app.ui.library.dialog.LibrarySortDialog

class ShowSortDialogAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
      LibrarySortDialog().apply {
          arguments = bundleOf("SORT_type" to fragment.viewModel.pageSize)
          onSortSelected = {
              with(fragment.viewModel) {
                  // pageSize is updated before requestBookshelf so the reload reads the new value.
                  pageSize = it
                  requestBookshelf()
              }
          }
      }.show(
          fragment.childFragmentManager,
          "LibraryFilterDialog"
      )
    }
}
