/*
 * One click listener class serving two buttons of a check-in item, chosen by the action code given
 * at construction: 0 is the check-in button and any other value the rules button. Each click is
 * passed to the Sensors Data auto-track helper, even when the check-in click is ignored.
 */
package com.velnolor.app.ui.rewards.epoxy;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.ModelMappersKt;

public final class MissionCheckInClickListener implements View.OnClickListener {
    public final int action;
    public final MissionCheckInItem item;

    public MissionCheckInClickListener(int action, MissionCheckInItem item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MissionCheckInItem item = this.item;
        switch (action) {
            case 0: {
                int defaultIndex = MissionCheckInItem.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(item, "this$0");
                // Sign state 2 ignores the click
                if (ModelMappersKt.intsEqual(item.getSign().signState, 2)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // Otherwise the check-in listener, if set, gets the item's current sign data;
                    // a null listener leaves only the tracking call.
                    Function1 checkInListener = item.checkInListener;
                    if (checkInListener != null) {
                        checkInListener.invoke(item.getSign());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
            }
            default: {
                int defaultIndex = MissionCheckInItem.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(item, "this$0");
                // Any action other than 0 lands here, and a null rules listener is skipped.
                Function0 checkRuleListener = item.checkRuleListener;
                if (checkRuleListener != null) {
                    checkRuleListener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
