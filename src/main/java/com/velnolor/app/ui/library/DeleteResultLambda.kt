/*
 * Handles the outcome of a delete: a toast appears only on success, but both adapters lose their
 * selection and a bookshelf push is queued in either case.
 */
package com.velnolor.app.ui.library

import app.util.UiUtils
import com.velnolor.app.R
import app.work.support.WorkerUtils

class DeleteResultLambda(private val fragment: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean): Unit = with(fragment) {
        if (success) {
            UiUtils.showToast(requireContext(), getString(R.string.delete_successful))
        }
        selectAdapter.clearSelection()
        folderBooksAdapter.clearSelection()
        WorkerUtils.enqueueBookshelfPush()
    }
}
