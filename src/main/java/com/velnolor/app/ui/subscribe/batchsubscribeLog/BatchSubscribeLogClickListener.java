/*
 * Handles the batch log screen's click targets, choosing the action by a fixed index. Index 0
 * retries: it hides the status overlay, disposes any pending request and loads page 0 again. Any
 * other index acts like the back key when the fragment is attached to an activity. Every click is
 * then reported to the Sensors auto-track helper.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

public final class BatchSubscribeLogClickListener
implements View.OnClickListener {
    public final int index;
    public final BatchSubscribeLogFragment fragment;

    public BatchSubscribeLogClickListener(BatchSubscribeLogFragment batchSubscribeLogFragment, int index) {
        this.index = index;
        this.fragment = batchSubscribeLogFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag;
        int clickIndex = this.index;
        BatchSubscribeLogFragment batchSubscribeLogFragment = this.fragment;
        // index 0 reloads the list, any other index navigates back
        switch (clickIndex) {
            default: {
                defaultFlag = BatchSubscribeLogFragment.DEFAULT_FLAG;
                ComponentActivity activity = batchSubscribeLogFragment.getActivity();
                // getActivity is null once the fragment is detached, in which case the click is
                // only tracked.
                if (activity == null) break;
                activity.onBackPressed();
                break;
            }
            case 0: {
                defaultFlag = BatchSubscribeLogFragment.DEFAULT_FLAG;
                StatusLayoutController statusLayoutController = batchSubscribeLogFragment.getStateHelper();
                statusLayoutController.hideStatus();
                BatchSubscribeLogViewModel viewModel = batchSubscribeLogFragment.getViewModel();
                // Clearing first disposes a load still in flight, so its result cannot arrive
                // after the retry's result.
                viewModel.disposables.clear();
                viewModel.loadBatchDetail(0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick((View)view);
    }
}
