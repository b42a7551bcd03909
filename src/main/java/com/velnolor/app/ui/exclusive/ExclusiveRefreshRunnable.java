/*
 * Runs once, after the exclusive page's first model build. It resets the Epoxy visibility tracker,
 * asks it for a fresh check, then removes the fragment's model-build listener so the work is not
 * repeated.
 */
package com.velnolor.app.ui.exclusive;

import com.airbnb.epoxy.EpoxyController;

import app.util.ModelMappersKt;

public final class ExclusiveRefreshRunnable implements Runnable {
    public final ExclusiveFragment fragment;

    public ExclusiveRefreshRunnable(ExclusiveFragment exclusiveFragment) {
        this.fragment = exclusiveFragment;
    }

    @Override
    public final void run() {
        ExclusiveFragment fragment = this.fragment;
        // When the fragment is detached or not visible, nothing happens and the listener stays
        // registered. The next model build posts this runnable again.
        if (!fragment.isDetached() && fragment.isVisible()) {
            fragment.getEpoxyVisibilityTracker().clearVisibilityStates();
            fragment.getEpoxyVisibilityTracker().requestVisibilityCheck();
            EpoxyController controller = fragment.exclusiveController;
            if (controller == null) {
                ModelMappersKt.throwUninitialized("exclusiveController");
                throw null;
            }
            // The listener is removed only on the visible path, so the visibility reset happens at
            // most once after it succeeds.
            controller.removeModelBuildListener(fragment.modelBuildListener);
            return;
        }
    }
}
