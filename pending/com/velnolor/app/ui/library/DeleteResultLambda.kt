package com.velnolor.app.ui.library

import com.google.android.gms.measurement.internal.n1_2
import com.velnolor.app.R
import app.work.support.WorkerUtils

class DeleteResultLambda(private val fragment: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean): Unit = with(fragment) {
        // The success message needs success, but selections clear and a shelf push is queued
        // regardless.
        if (success) {
            n1_2.h0(requireContext(), getString(R.string.delete_successful))
        }
        selectAdapter.clearSelection()
        folderBooksAdapter.clearSelection()
        WorkerUtils.enqueueBookshelfPush()
    }
}
