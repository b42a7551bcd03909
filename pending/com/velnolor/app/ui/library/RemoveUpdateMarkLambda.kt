package com.velnolor.app.ui.library

import com.google.android.gms.measurement.internal.n1_2
import com.velnolor.app.R

class RemoveUpdateMarkLambda(private val fragment: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(e: Boolean) {
        // The message shows whatever the boolean result is.
        n1_2.h0(fragment.requireContext(), fragment.getString(R.string.library_remove_mark_success))
    }
}
