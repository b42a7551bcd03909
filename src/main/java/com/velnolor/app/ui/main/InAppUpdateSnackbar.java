/*
 * Binds an in-app update lifecycle to MainActivity. When onInstalled is called, it builds a
 * snackbar on the home container with an install action. That action goes through
 * MainActivityClickListener kind 0 to the activity's lifecycleObserver.installUpdate, which calls
 * the inherited completeUpdate. startUpdate forwards to the inherited updateApp.
 */
package com.velnolor.app.ui.main;

import android.view.View;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velnolor.app.R;

import group.deny.common.InAppUpdateLifecycle;
import snackbar.Snackbar;

public final class InAppUpdateSnackbar extends InAppUpdateLifecycle {
    public final MainActivity mainActivity;

    public InAppUpdateSnackbar(MainActivity activity) {
        super(activity);
        this.mainActivity = activity;
    }

    /**
     * The snackbar action reuses MainActivityClickListener kind 0, which calls the activity's
     * lifecycleObserver.installUpdate().
     */
    @Override
    public final void onInstalled() {
        final MainActivity activity = this.mainActivity;

        View targetView = activity.findViewById(R.id.main_home_container);
        // The window's decor view serves as the anchor when the home container is not in the
        // layout.
        if (targetView == null) {
            targetView = activity.getWindow().getDecorView();
        }
        Snackbar snackbar = Snackbar.make(
                targetView,
                activity.getString(R.string.in_app_update_desc)
        );

        MainActivityClickListener listener = new MainActivityClickListener(activity, 0);

        snackbar.setAction(
                activity.getString(R.string.in_app_update_install),
                listener
        );

        int color = activity.getResources().getColor(R.color.bg_sign_user_color);
        // The snackbar's first content child is taken as a SnackbarContentLayout to recolour its
        // action text; a different child type would throw ClassCastException.
        SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.contentView.getChildAt(0);
        layout.getActionView().setTextColor(color);
        snackbar.updateTimeout();
    }

    /**
     * Starts the in-app update of the given type (0 flexible, 1 immediate).
     */
    public final void startUpdate(int updateType) {
        updateApp(updateType);
    }

    /** The snackbar's install action: completes the downloaded update. */
    public final void installUpdate() {
        completeUpdate();
    }
}
