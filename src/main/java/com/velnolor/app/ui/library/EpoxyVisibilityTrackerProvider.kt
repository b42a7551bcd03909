/*
 * Returns a new Epoxy visibility tracker on every call, with no shared state.
 */
package com.velnolor.app.ui.library

import com.airbnb.epoxy.EpoxyVisibilityTracker

object EpoxyVisibilityTrackerProvider : () -> EpoxyVisibilityTracker {
    override fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}
