/*
 * Replaces the fragment's folder names in place, so names absent from the new set drop out.
 */
package com.velnolor.app.ui.library

class FolderNameLambda(private val fragment: LibraryFragment) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) {
        fragment.folderNames.clear()
        fragment.folderNames.addAll(it)
    }
}
