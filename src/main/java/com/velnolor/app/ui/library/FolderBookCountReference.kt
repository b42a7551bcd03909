/*
 * Passes the given count straight to the fragment's checkBottomViewEnable.
 */
package com.velnolor.app.ui.library

class FolderBookCountReference(private val fragment: LibraryFragment) : (Int) -> Unit {
    override fun invoke(size: Int) {
        fragment.checkBottomViewEnable(size)
    }
}
