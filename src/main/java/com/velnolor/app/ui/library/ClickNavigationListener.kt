/*
 * Navigation value 0 scrolls a non-empty shelf list to the top; any other value, null included, is
 * ignored.
 */
package com.velnolor.app.ui.library

internal class ClickNavigationListener(
    private val fragment: LibraryFragment,
) : (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        when (p1) {
            0 -> {
                if (fragment.shelfAdapter.data.isNotEmpty()) {

                    fragment.binding.shelfList.scrollToPosition(0)
                }
            }
        }
    }
}
