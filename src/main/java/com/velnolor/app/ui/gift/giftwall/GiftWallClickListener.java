/*
 * Serves two GiftWallFragment buttons from one listener class, choosing the behaviour by the
 * action code given at construction. Code 0 marks the fragment as back on its first page and asks
 * the view model for page 0 again. Every other code finishes the host activity with its exit
 * transition. Both paths report the click to Sensors analytics after acting.
 */
package com.velnolor.app.ui.gift.giftwall;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class GiftWallClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ GiftWallFragment fragment;

    public /* synthetic */ GiftWallClickListener(GiftWallFragment giftWallFragment, int action) {
        this.action = action;
        this.fragment = giftWallFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GiftWallFragment giftWallFragment = this.fragment;
        // Only 0 reloads; any other value, not just 1, falls into default and closes the screen.
        switch (action) {
            case 0: {
                int initialPage = GiftWallFragment.INITIAL_PAGE;
                giftWallFragment.setFirstPage(true);
                giftWallFragment.getViewModel().requestBookRewardList(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int initialPage = GiftWallFragment.INITIAL_PAGE;
                // finishAfterTransition plays a shared-element return transition when one is set,
                // and otherwise just finishes.
                ActivityCompat.finishAfterTransition(giftWallFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
