/*
 * Handles clicks on the chapter download screen, with the integer given at construction choosing
 * the action. Type 0 leaves through the host activity's back handling. Any other type puts the
 * fragment's status layout into its loading state and asks the view model to reload and fetch the
 * data again. Both branches then report the click to the Sensors analytics helper.
 */
package com.velnolor.app.ui.download;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

public final class ChapterDownloadClickListener implements View.OnClickListener {
    public final int type;
    public final ChapterDownloadFragment fragment;

    public ChapterDownloadClickListener(ChapterDownloadFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Navigate back
                ComponentActivity activity = this.fragment.getActivity();
                // getActivity() is null while the fragment is detached, and then the back call is
                // skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Retry: show the loading state and request the data again
                StatusLayoutController stateHelper = this.fragment.mStateHelper;
                stateHelper.showLoading();
                // reload runs before requestData, each on the same view model instance.
                DownloadViewModel viewModel = this.fragment.getViewModel();
                viewModel.reload();
                viewModel.requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
