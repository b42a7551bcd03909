/*
 * Factory that builds a new EpoxyVisibilityTracker on every call instead of sharing one.
 */
package com.velnolor.app.ui.bookdetail

import com.airbnb.epoxy.EpoxyVisibilityTracker

internal object EpoxyVisibilityTrackerFactory : () -> EpoxyVisibilityTracker {
    override fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}
