/*
 * Forwards a click on a DialogSixItem to the item's listener, passing the clicked view along with
 * the item's book, recommend and sensor data. It then records the click with the analytics helper.
 * Both kinds run the same steps.
 */
package com.velnolor.app.ui.library.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogSixItemClickListener implements View.OnClickListener {

    public final int kind;
    public final DialogSixItem item;

    @Override
    public final void onClick(View view) {
        DialogSixItem this$0 = item;
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function4 listener = this$0.getListener();
                // Without a listener the click is still recorded, because trackViewOnClick runs
                // outside the null check.
                if (listener != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    listener.invoke(view, this$0.getBook(), this$0.getRecommend(), this$0.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                kotlin.jvm.functions.Function4 listener = this$0.getListener();
                if (listener != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    listener.invoke(view, this$0.getBook(), this$0.getRecommend(), this$0.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }

    /**
     * kind selects the switch branch in onClick, and dialogSixItem supplies the listener and the
     * data passed to it.
     */
    public DialogSixItemClickListener(int kind, DialogSixItem dialogSixItem) {
        this.kind = kind;
        item = dialogSixItem;
    }
}
