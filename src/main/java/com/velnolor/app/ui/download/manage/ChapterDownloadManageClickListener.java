/*
 * Handles the management screen's buttons with one listener class. Type 0 closes the screen, and
 * any other type hides the status layout and asks the view model to observe the download list
 * again. Both branches report the click to the analytics helper before returning.
 */
package com.velnolor.app.ui.download.manage;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

public final class ChapterDownloadManageClickListener implements View.OnClickListener {

    public final int type;
    public final ChapterDownloadManageFragment fragment;

    public ChapterDownloadManageClickListener(ChapterDownloadManageFragment fragment,
                                              int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ChapterDownloadManageFragment chapterDownloadManageFragment = this.fragment;
        switch (i) {
            case 0:
                ChapterNavigator chapterNavigator = ChapterDownloadManageFragment.Companion;
                ComponentActivity activity = chapterDownloadManageFragment.getActivity();
                // getActivity is null once the fragment is detached, so a late click closes
                // nothing but is still tracked.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any type other than 0 takes this branch, so a listener built with type 1 or 7
                // behaves the same.
                ChapterNavigator chapterNavigator2 = ChapterDownloadManageFragment.Companion;
                StatusLayoutController statusLayoutController = chapterDownloadManageFragment.stateHelper;
                statusLayoutController.hideStatus();
                DownloadManageViewModel viewModel = chapterDownloadManageFragment.getViewModel();
                viewModel.observeDownloadList();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
