/*
 * Handles two kinds of click on the more-list screen, chosen by action. 0 closes the host activity
 * with its exit transition, and any other value requests the list again and shows the loading
 * state. Each click is reported to analytics after it is handled.
 */
package com.velnolor.app.ui.home.more;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.HomeMoreListFragBinding;

public final class HomeMoreClickListener implements View.OnClickListener {

    public final HomeMoreFragment fragment;
    public final int action;
    //action == 0 返回
    //其他 重试

    public HomeMoreClickListener(HomeMoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ActivityCompat.finishAfterTransition(this.fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                ((HomeMoreViewModel) this.fragment.viewModel.getValue()).requestMoreList();
                ((HomeMoreListFragBinding) this.fragment.binding).statusView.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
