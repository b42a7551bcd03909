/*
 * Handles two kinds of taps on the purchase record screen by the type given at construction: type
 * 0 acts as back and any other type retries from the first page, the reverse of the chapter
 * screen's listener. Each branch reports the click to the analytics helper.
 */
package com.velnolor.app.ui.subscribe.record;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SubscribeRecordClickListener implements View.OnClickListener {
    public final int type;
    public final SubscribeRecordFragment fragment;


    public SubscribeRecordClickListener(SubscribeRecordFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FragmentActivity activity = fragment.getActivity();
                // Null when the fragment is detached, in which case back is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // Retry: show loading, drop pending requests and reload from the first page.
                fragment.mStateHelper.showLoading();
                SubscribeRecordViewModel viewModel = (SubscribeRecordViewModel) fragment.viewModel.getValue();
                // clear, unlike dispose, leaves the composite open for the request added next.
                viewModel.disposables.clear();
                viewModel.requestCostBook(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
