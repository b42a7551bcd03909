/*
 * A DrawerLayout that, with interception enabled, takes over a touch only when DrawerLayout itself
 * would and the touch lies right of the drawer or near the right edge; with interception off it
 * acts as a plain DrawerLayout.
 */
package com.velnolor.app.ui.reader.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.drawerlayout.widget.DrawerLayout;

public final class CustomDrawerLayout extends DrawerLayout {

    public boolean interceptEnabled = true;

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Expects at least two children and treats the second as the drawer.
        View drawerView = getChildAt(1);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Example: a width of 1080 with a scaled touch slop of 8 gives 1064, so x from 1064 on
        // counts as near the edge.
        int width = getWidth() - (configuration.getScaledTouchSlop() * 2);
        if (!interceptEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Only intercept touches to the right of the drawer or close to the right edge.
        boolean inDrawerRegion = (drawerView.getRight() <= ev.getX()) || (((float)width) <= ev.getX());
        // Computed apart from the region test so DrawerLayout sees every event even when its
        // answer is dropped; inside the && it would be skipped outside the region.
        boolean base = super.onInterceptTouchEvent(ev);

        return inDrawerRegion && base;
    }

    public final boolean getIntercept() {
        return interceptEnabled;
    }

    public final void setIntercept(boolean z) {
        interceptEnabled = z;
    }
}
