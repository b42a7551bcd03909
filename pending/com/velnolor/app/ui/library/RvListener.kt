package com.velnolor.app.ui.library

import com.google.android.gms.measurement.internal.n1_2

internal class RvListener(private val fragment: LibraryFragment) : (Unit) -> Unit {

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun invoke(p1: Unit) {
        n1_2.h0(
            fragment.requireContext(),
            "rv"
        )
    }
}
