/*
 * Click handler for the rewards screen, chosen by an int type fixed at construction: type 0 closes
 * the screen through the activity's back press, and any other type hides the status layout and
 * asks the view model to offer the ad reward again.
 */
package com.velnolor.app.ui.rewards;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

public final class RewardsClickListener implements View.OnClickListener {
    public final int type;
    public final RewardsFragment fragment;

    public RewardsClickListener(RewardsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final RewardsFragment fragment = this.fragment;

        switch (this.type) {
            case 0:
                fragment.requireActivity().onBackPressed();

                break;

            default:
                StatusLayoutController helper = fragment.stateHelper;

                if (helper != null) {
                    helper.hideStatus();

                    RewardsViewModel model = fragment.getMissionViewModel();

                    model.emitRewardClaim();

                } else {
                    // A missing stateHelper ends in Kotlin's uninitialized-property exception, so
                    // the click tracking below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
