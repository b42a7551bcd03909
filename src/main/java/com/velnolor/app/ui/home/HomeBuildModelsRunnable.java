/*
 * Runs after a model build of the home list: if the fragment is still attached and visible, it
 * clears the Epoxy visibility tracker's states, requests a new visibility check, and then
 * unregisters the fragment's model build listener from the controller.
 */
package com.velnolor.app.ui.home;

import com.airbnb.epoxy.EpoxyController;

import app.util.ModelMappersKt;

public final class HomeBuildModelsRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeBuildModelsRunnable(HomeFragment homeFragment) {
                this.fragment = homeFragment;
            }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        if (!homeFragment.isDetached() && homeFragment.isVisible()) {
            homeFragment.getEpoxyVisibilityTracker().clearVisibilityStates();
            homeFragment.getEpoxyVisibilityTracker().requestVisibilityCheck();
            EpoxyController epoxyController = homeFragment.homeController;
            if (epoxyController != null) {
                epoxyController.removeModelBuildListener(homeFragment.modelBuildListener);
                return;
            }
            // With homeController unset the run ends in an exception here; the throw null after
            // the helper call throws even if the helper returns.
            ModelMappersKt.throwUninitializedProperty("homeController");
            throw null;
        }
    }
}
