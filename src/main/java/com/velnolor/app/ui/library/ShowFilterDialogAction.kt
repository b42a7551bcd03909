/*
 * Opens the filter dialog, passing the current position under filter_type, and applies the chosen
 * value to the view model.
 */
package com.velnolor.app.ui.library

import androidx.core.os.bundleOf
import com.velnolor.app.ui.library.dialog.LibraryFilterDialog

class ShowFilterDialogAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
      LibraryFilterDialog().apply {
          arguments = bundleOf("filter_type" to fragment.viewModel.position)
          onFilterSelected = {
              with(fragment.viewModel) {
                  // The new position is stored before requestBookshelf so that the reload uses it.
                  position = it
                  requestBookshelf()
              }
          }
      }.show(fragment.childFragmentManager, "LibraryFilterDialog")
    }
}
