/*
 * Marks the name as being edited, but opens the edit view only when the field lacks focus.
 */
package com.velnolor.app.ui.library

internal class EtFolderNameListener(
    private val fragment: LibraryFragment,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.isEditingFolderName = true

        if (fragment.binding.etFolderName.isFocused) {
            return
        }

        fragment.updateFolderEditView(false, true, true)
    }
}
