/*
 * Toggles select-all: a checked box clears the selection; otherwise every shelf book id is added
 * and selectAllState gets the data size.
 */
package com.velnolor.app.ui.library

internal class AllClickListener(
    private val fragment: LibraryFragment,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        if (fragment.binding.selectAllCheck.isChecked) {
            fragment.binding.selectAllCheck.isChecked = false
            fragment.shelfAdapter.clearSelection()
        } else {
            fragment.binding.selectAllCheck.isChecked = true
            fragment.shelfAdapter.apply {
                selectedIds.addAll(data.map { it.bookShelf.bookId })
                selectAllState.update(data.size)
                notifyDataSetChanged()
            }
        }
    }
}
