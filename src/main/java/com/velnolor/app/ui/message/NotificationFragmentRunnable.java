/*
 * Resets and re-runs Epoxy visibility tracking for NotificationFragment, then unregisters the
 * fragment's modelBuildListener from its controller. It does nothing while the fragment is
 * detached or not visible.
 */
package com.velnolor.app.ui.message;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyVisibilityTracker;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFragmentRunnable implements Runnable {
    public final NotificationFragment this$0;

    @Override
    public final void run() {
        // An early return skips the removal below, so modelBuildListener stays registered on the
        // controller.
        if (this.this$0.isDetached() || !this.this$0.isVisible()) {
            return;
        }
        // lazyOf wraps the tracker that was already fetched, so both calls below act on the same
        // instance.
        final Lazy epoxyVisibilityTracker = kotlin.LazyKt.lazyOf(this.this$0.getEpoxyVisibilityTracker());
        ((EpoxyVisibilityTracker)epoxyVisibilityTracker.getValue()).clearVisibilityStates();
        ((EpoxyVisibilityTracker)epoxyVisibilityTracker.getValue()).requestVisibilityCheck();
        EpoxyController controller;
        if ((controller = this.this$0.controller) != null) {
            controller.removeModelBuildListener(this.this$0.modelBuildListener);
            return;
        }
        // Reached only when controller was never set; the visibility calls above have already run
        // when this throws.
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    public NotificationFragmentRunnable(final NotificationFragment this$0) {
        this.this$0 = this$0;
    }
}
