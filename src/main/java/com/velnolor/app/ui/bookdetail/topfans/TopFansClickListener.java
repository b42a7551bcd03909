/*
 * Handles clicks on the top fans screen with one of two actions fixed at construction. One asks
 * the fragment's view model to fetch the reward ranking again, and the other finishes the hosting
 * activity with its exit transition; either way the click is then reported to the analytics
 * tracker.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TopFansClickListener implements android.view.View.OnClickListener {
    /**
     * Chosen once in the constructor; 0 selects reload and every other value selects close.
     */
    public final int action;
    public final TopFansFragment fragment;

    public TopFansClickListener(TopFansFragment topFansFragment, int action) {
        this.action = action;
        this.fragment = topFansFragment;
    }

    // Action 0 reloads the rewards, any other action closes the screen.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TopFansFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int reloadIndex = TopFansFragment.defaultIndex;
                fragment.getTopFansViewModel().loadBookRewards();
                // Tracking runs after the action, on both branches.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int closeIndex = TopFansFragment.defaultIndex;
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
