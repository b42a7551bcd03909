/*
 * A stateless singleton factory that returns a fresh EpoxyVisibilityTracker on every call, never a
 * shared one.
 */
package com.velnolor.app.ui.library.dialog

import com.airbnb.epoxy.EpoxyVisibilityTracker

object VisibilityTrackerFactory : () -> EpoxyVisibilityTracker {
    override fun invoke(): EpoxyVisibilityTracker {
        return EpoxyVisibilityTracker()
    }


}
