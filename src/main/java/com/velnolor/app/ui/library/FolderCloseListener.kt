/*
 * Empties the folder name field; a null text is left as it is.
 */
package com.velnolor.app.ui.library

internal class FolderCloseListener(private val fragment: LibraryFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.binding.etFolderName.text?.clear()
    }
}
