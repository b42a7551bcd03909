/*
 * Click listener tied to one DetailTopFansItem and a fixed action index. On each click it reads
 * the matching no-argument callback from the item, invokes it if present, and then reports the
 * click to Sensors Data autotrack.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

public final class DetailTopFansClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, so each view region needs its own listener
     * instance.
     */
    public final int actionIndex;
    public final DetailTopFansItem itemView;

    public DetailTopFansClickListener(int actionIndex, DetailTopFansItem itemView) {
        super();
        this.actionIndex = actionIndex;
        this.itemView = itemView;
    }

    // Indexes 0 to 3 (the gift count and the fans' heads) invoke the top-fans listener, any other
    // (send gift) the send-gift listener
    @Override
    public final void onClick(View v) {
        // The callbacks are read from the item at click time rather than captured up front.
        // Listeners set later, or cleared by unbind, therefore take effect immediately.
        DetailTopFansItem item = this.itemView;
        switch (this.actionIndex) {
            case 0: {
                int defaultIndex = DetailTopFansItem.DEFAULT_INDEX;
                Function0 listener = item.getListenerLookTopFans();
                // After the model's unbind clears the callbacks, a click invokes nothing.
                if (listener != null) {
                    listener.invoke();
                }
                // The click is tracked whether or not a callback was present.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 1: {
                int defaultIndex = DetailTopFansItem.DEFAULT_INDEX;
                Function0 listener = item.getListenerLookTopFans();
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 2: {
                int defaultIndex = DetailTopFansItem.DEFAULT_INDEX;
                Function0 listener = item.getListenerLookTopFans();
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 3: {
                int defaultIndex = DetailTopFansItem.DEFAULT_INDEX;
                Function0 listener = item.getListenerLookTopFans();
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Every index outside 0 to 3, including negative values, ends up here.
            default: {
                int defaultIndex = DetailTopFansItem.DEFAULT_INDEX;
                Function0 listener = item.getListenerSendGift();
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
    }
}
