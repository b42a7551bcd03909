/*
 * Updates the unusedCount of the shelf whose name matches the pair's first value and refreshes
 * that row with payload 1; names that match no shelf are ignored.
 */
package com.velnolor.app.ui.library


class FolderSelectedCountLambda(private val fragment: LibraryFragment) : (Pair<String, Int>) -> Unit {
    override fun invoke(pair: Pair<String, Int>) = with(fragment) {
        val shelf = selectAdapter.data.firstOrNull { it.bookShelf.name == pair.first }

        if (shelf != null) {
            shelf.unusedCount = pair.second
            val index = selectAdapter.data.indexOfFirst(FolderSelectedCountMatchLambda(shelf))
            // A visible folder header shifts the adapter positions by one
            if (!isFolderHeaderHidden && folderHeader != null) {
                // For example, a shelf at data index 2 is redrawn at adapter position 3.
                selectAdapter.notifyItemChanged(index + 1, 1)
            } else {
                selectAdapter.notifyItemChanged(index, 1)
            }
        }
    }
}
