/*
 * Merges the ids selected in the shelf and folder adapters into one set, so an id picked in both
 * is sent once, and asks the view model to delete them with moveToTop passed through. Both
 * analytics events are logged even when nothing was selected.
 */
package com.velnolor.app.ui.library

import group.deny.app.analytics.AppAnalytics

class DeleteConfirmLambda(private val fragment: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(moveToTop: Boolean): Unit = with(fragment) {
        val selectedByShelf = selectAdapter.getSelectedIds()
        val selectedByFolder = folderBooksAdapter.getSelectedIds()
        if (selectedByShelf.isNotEmpty() || selectedByFolder.isNotEmpty()) {
            libraryViewModel.deleteBooks(
                mutableSetOf<Int>().apply {
                    addAll(selectedByShelf)
                    addAll(selectedByFolder)
                },
                moveToTop
            )
        }
        AppAnalytics.mFbLogger.logEvent("lib_delete_book", null)
        AppAnalytics.mAnalytics.tracker.logEvent(null, "lib_delete_book")
    }
}
