/*
 * Handles clicks for two kinds of target. Kind 0 treats target as MainActivity and asks its
 * lifecycleObserver to install the update; any other kind treats it as a
 * VipDailyRewardSuccessfulDialog and dismisses it. Each branch then reports the click to
 * SensorsData tracking.
 */
package com.velnolor.app.ui.main;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object, so a target that does not match its kind fails only at click time with
     * ClassCastException.
     */
    public final Object target;

    public MainActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                activity.lifecycleObserver.installUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default :
                VipDailyRewardSuccessfulDialog dialog = (VipDailyRewardSuccessfulDialog) target;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
