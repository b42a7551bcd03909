/*
 * Clickable span for text shown by a DetailTopTips. A tap runs the tips' callback and then records
 * the click with Sensors Data autotrack.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ui.banner.ClickableTextSpan;

public final class DetailTopTipsClickableSpan extends ClickableTextSpan {
    public final DetailTopTips tips;

    public DetailTopTipsClickableSpan(DetailTopTips detailTopTips, int i, int i2) {
        super(i, i2, true);
        this.tips = detailTopTips;
    }

    @Override
    public final void onClick(View view) {
        // The callback is called with no null check and before tracking. If it throws, the click
        // is not tracked.
        this.tips.callback.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
