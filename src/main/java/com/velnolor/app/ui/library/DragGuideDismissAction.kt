/*
 * Clears the fragment's dragGuideShowing flag each time it is invoked.
 */
package com.velnolor.app.ui.library

class DragGuideDismissAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
      fragment.dragGuideShowing = false
    }
}
