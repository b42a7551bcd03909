/*
 * Unlocks and hides the long-click guide by clearing both fragment flags.
 */
package com.velnolor.app.ui.library

class LongClickGuideDismissAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
      fragment.longClickGuideLocked = false
      fragment.longClickGuideShowing = false
    }
}
