/*
 * Forwards a popup recommendation's full-visibility change, with its id and list position, to the
 * analytics view model's recommend show timer.
 */
package com.velnolor.app.ui.library.dialog

class BookFullVisibleChangeListener(
    private val fragment: LibraryRecommendDialog
) : (String, Boolean, Int) -> Unit {
    override fun invoke(recommendId: String, visible: Boolean, position: Int) {
        fragment.analyticsViewModel.startRecommendShowTimer(recommendId, position, "popup", visible)
    }

}
