/*
 * Ignores the passed flag and shows the library-full toast whenever invoked. It needs the dialog
 * to be attached, since requireContext throws otherwise.
 */
package com.velnolor.app.ui.library.dialog

import app.util.UiUtils
import com.velnolor.app.R

class LibraryFullHandler(private val fragment: LibraryRecommendDialog) :
    (Boolean?) -> Unit {
    override fun invoke(isFull: Boolean?) {
        UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.library_book_full))
    }


}
