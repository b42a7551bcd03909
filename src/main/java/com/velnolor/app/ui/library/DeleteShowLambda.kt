/*
 * Opens the delete dialog after wiring its confirm listener to DeleteConfirmLambda, so confirming
 * triggers the merged deletion.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.R

class DeleteShowLambda(private val fragment: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = with(fragment) {
        deleteDialog.onDeleteListener = DeleteConfirmLambda(this)
        deleteDialog.show(childFragmentManager, getString(R.string.library_delete_dialog_hint))
    }
}
