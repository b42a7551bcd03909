package com.velnolor.app.ui.library.dialog

import com.google.android.gms.measurement.internal.n1_2
import com.velnolor.app.R

class LibraryFullHandler(private val fragment: LibraryRecommendDialog) :
    (Boolean?) -> Unit {
    override fun invoke(isFull: Boolean?) {
        // requireContext throws if the dialog is detached; the isFull value is not read.
        n1_2.h0(fragment.requireContext(), fragment.getString(R.string.library_book_full))
    }


}
