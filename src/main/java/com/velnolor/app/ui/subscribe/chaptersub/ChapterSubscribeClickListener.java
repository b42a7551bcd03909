/*
 * Handles two kinds of taps on the chapter record screen, chosen by the type given at
 * construction: type 0 retries loading from the first page, and any other type acts as back. Each
 * branch reports the click to the analytics helper before returning.
 */
package com.velnolor.app.ui.subscribe.chaptersub;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ChapterSubscribeClickListener implements View.OnClickListener {

    public final int type;
    public final ChapterSubscribeFragment fragment;

    public ChapterSubscribeClickListener(ChapterSubscribeFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Retry: show loading, drop pending requests and reload from the first page.
                fragment.mStateHelper.showLoading();
                ChapterSubscribeViewModel viewModel = (ChapterSubscribeViewModel) fragment.viewModel.getValue();
                // clear, unlike dispose, leaves the composite open for the request added next.
                viewModel.disposables.clear();
                viewModel.requestChapterSubscribeData(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                FragmentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and back is then skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
