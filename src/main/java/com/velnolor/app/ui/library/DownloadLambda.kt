/*
 * Replaces the downloading ids of both the shelf and folder adapters with the given list and fully
 * redraws each, so an empty list clears every mark.
 */
package com.velnolor.app.ui.library

class DownloadLambda(private val fragment: LibraryFragment) : (List<Int>) -> Unit {
    override fun invoke(ids: List<Int>) = with(fragment) {
        with(selectAdapter) {
            downloadingIds.clear()
            downloadingIds.addAll(ids)
            notifyDataSetChanged()
        }
        with(folderBooksAdapter) {
            downloadingIds.clear()
            downloadingIds.addAll(ids)
            notifyDataSetChanged()
        }
    }
}
