/*
 * Handles three kinds of click on a NotificationActiveItem with one listener class, picked by
 * type. Type 0 passes the item's message to its listener, and type 1 passes the message and the
 * clicked view to its action listener. Any other type hands the click to the item's onExpandClick.
 * Types 0 and 1 report the click to the Sensors Data auto-tracker after the callback step, whether
 * or not a callback was set.
 */
package com.velnolor.app.ui.message;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.DLMessage;
import app.util.ModelMappersKt;

public final class NotificationActiveItemClickListener implements View.OnClickListener {
    public final NotificationActiveItem item;
    public final int type;

    public NotificationActiveItemClickListener(int type, NotificationActiveItem notificationActiveItem) {
        this.type = type;
        this.item = notificationActiveItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int visible = NotificationActiveItem.VISIBLE;
                ModelMappersKt.requireParameterNotNull(this.item, "this$0");
                Function1 listener = this.item.getListener();
                // The item's callbacks can be null, for instance once the model has unbound the
                // view, and then the click is only tracked.
                if (listener != null) {
                    listener.invoke(this.item.getMessage());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                int visible = NotificationActiveItem.VISIBLE;
                ModelMappersKt.requireParameterNotNull(this.item, "this$0");
                Function2 actionListener = this.item.getActionListener();
                if (actionListener != null) {
                    DLMessage msg = this.item.getMessage();
                    ModelMappersKt.requireNotNull(view);
                    actionListener.invoke(msg, view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default:
                NotificationActiveItem.onExpandClick(this.item, view);
                return;
        }
    }
}
