/*
 * Shows a toast with the text "rv" in the fragment's context on each call.
 */
package com.velnolor.app.ui.library

import app.util.UiUtils

internal class RvListener(private val fragment: LibraryFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        UiUtils.showToast(
            fragment.requireContext(),
            "rv"
        )
    }
}
