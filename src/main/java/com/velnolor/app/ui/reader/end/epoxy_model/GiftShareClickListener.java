/*
 * Click handler shared by the three buttons of EndBookGiftShareItem: the index fixed at
 * construction picks the code passed to the owner's listener, 18 for 0, 19 for 1 and 20 for any
 * other index, and the click is then reported to the analytics helper.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class GiftShareClickListener implements View.OnClickListener {
    public final int index;
    public final EndBookGiftShareItem owner;

    public GiftShareClickListener(EndBookGiftShareItem owner,int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // The owner's listener is read at click time, so it must be set before a tap; if
                // invoke throws, the tracking call below is not reached.
                owner.listener.invoke(18);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 1:
                owner.listener.invoke(19);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            default:
                owner.listener.invoke(20);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
        }
    }
}
