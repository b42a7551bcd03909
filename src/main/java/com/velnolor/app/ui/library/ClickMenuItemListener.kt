/*
 * Stores the flag it receives in fragment.menuItemClicked.
 */
package com.velnolor.app.ui.library

internal class ClickMenuItemListener(
    private val fragment: LibraryFragment,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {

        fragment.menuItemClicked = p1
    }
}
