/*
 * Shows a success toast for removing update marks; the Boolean passed in is ignored.
 */
package com.velnolor.app.ui.library

import app.util.UiUtils
import com.velnolor.app.R

class RemoveUpdateMarkLambda(private val fragment: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(e: Boolean) {
        UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.library_remove_mark_success))
    }
}
