/*
 * Starts name editing without the focus check that EtFolderNameListener applies.
 */
package com.velnolor.app.ui.library

internal class FolderNameListener(private val fragment: LibraryFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.apply {
            isEditingFolderName = true
            updateFolderEditView(false, true, true)
        }
    }
}
