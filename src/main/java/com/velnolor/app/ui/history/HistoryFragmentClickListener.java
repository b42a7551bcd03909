/*
 * Two click behaviors for the history fragment, chosen by action. Action 0 finishes the host
 * activity after any shared-element transition, and any other value hides the status layout and
 * asks the view model to load history again. Both report the click to the analytics helper.
 */
package com.velnolor.app.ui.history;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.layout.StatusLayoutController;

public final class HistoryFragmentClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int action;

    public HistoryFragmentClickListener(final HistoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                final int fragmentInit = HistoryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;

            default:
                final int fragmentInit1 = HistoryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // mStateHelper must be set on the fragment before this control can be clicked, or
                // the uninitialized-property exception is thrown.
                final StatusLayoutController stateHelper = fragment.mStateHelper;
                if (stateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                stateHelper.hideStatus();
                // Each call adds another subscription to the view model's disposables, and all of
                // them live until onCleared.
                fragment.getHistoryViewModel().requestHistory();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
