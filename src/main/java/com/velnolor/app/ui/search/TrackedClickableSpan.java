/*
 * Clickable text span that passes its text color, second color and flag unchanged to
 * ClickableTextSpan and, on click, only reports the view to the SensorsData auto-track helper.
 */
package com.velnolor.app.ui.search;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ui.banner.ClickableTextSpan;

public final class TrackedClickableSpan extends ClickableTextSpan {
    public TrackedClickableSpan(int textColor, int bgColor, boolean useTextColor) {
        super(textColor, bgColor, useTextColor);
    }

    @Override
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
