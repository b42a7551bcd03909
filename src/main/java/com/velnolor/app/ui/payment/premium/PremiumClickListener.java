/*
 * Handles clicks on the premium list screen by the type fixed at construction. Type 0 closes the
 * hosting activity, letting any shared-element exit transition run first. Any other type hides the
 * status view, disposes the view model's pending requests and asks for the page at index 0. Clicks
 * that complete are reported to the analytics tracker.
 */
package com.velnolor.app.ui.payment.premium;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.ModelMappersKt;
import app.ui.layout.StatusLayoutController;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PremiumClickListener implements View.OnClickListener {
    public final int type;
    public final PremiumListFragment fragment;

    public PremiumClickListener(PremiumListFragment premiumListFragment, int type) {
        this.type = type;
        this.fragment = premiumListFragment;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        PremiumListFragment fragment = this.fragment;
        // Only 0 closes the screen; every other value takes the retry path.
        switch (type) {
            case 0:
                int i = PremiumListFragment.FIRST_PAGE;
                // requireActivity throws if the fragment is no longer attached to an activity.
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                int i2 = PremiumListFragment.FIRST_PAGE;
                StatusLayoutController statusLayoutController = fragment.getStateHelper();
                if (statusLayoutController != null) {
                    statusLayoutController.hideStatus();
                    PremiumViewModel viewModel = (PremiumViewModel) fragment.viewModel.getValue();
                    viewModel.disposables.dispose();
                    viewModel.requestPremiumList(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reached only when the status helper is unset; the click then throws and is not
                // tracked.
                ModelMappersKt.throwUninitializedProperty("mStateHelper");
                throw null;
        }
    }
}
