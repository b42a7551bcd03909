/*
 * Passes each count unchanged to the fragment's checkBottomViewEnable.
 */
package com.velnolor.app.ui.library

internal class CountListener(
    private val receiver: LibraryFragment,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        receiver.checkBottomViewEnable(p1)
    }
}
