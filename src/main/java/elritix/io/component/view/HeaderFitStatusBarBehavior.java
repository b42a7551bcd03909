/*
 * Makes a header child of a CoordinatorLayout taller by the status bar height when the theme draws
 * under a translucent status bar. The constructor reads that theme flag once and stores the bar
 * height. onMeasureChild adds the height to the header's natural height, and onLayoutChild moves a
 * LinearLayout's content to the bottom so it sits below the bar.
 */
package elritix.io.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import app.book.db.ScreenUtils;

public class HeaderFitStatusBarBehavior<V extends ViewGroup> extends CoordinatorLayout.Behavior<View> {
    /**
     * Stays 0 unless the theme sets windowTranslucentStatus, and 0 turns the extra height off.
     */
    public int statusBarHeight;

    public HeaderFitStatusBarBehavior() {}

    public HeaderFitStatusBarBehavior(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
        if (ta.getBoolean(0, false)) {
            this.statusBarHeight = ScreenUtils.getStatusBarHeight();
        }
        ta.recycle();
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        ViewGroup childAsViewGroup = (ViewGroup) child;
        // Bottom gravity keeps the content clear of the status bar area added on top.
        if (childAsViewGroup instanceof LinearLayout) {
            ((LinearLayout) childAsViewGroup).setGravity(Gravity.BOTTOM);
        }
        // False lets the parent lay the child out as usual.
        return false;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup headerView = (ViewGroup) child;
        boolean measured = false;
        if (this.statusBarHeight != 0) {
            // Measure the natural height first, then extend it by the status bar height.
            headerView.measure(parentWidthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(parentHeightMeasureSpec), 0));
            // Example: a natural height of 56 px plus a 24 px bar gives an exact 80 px.
            int newHeight = headerView.getMeasuredHeight() + statusBarHeight;
            headerView.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY));
            measured = true;
        }
        // Stays false when there is no bar height, so the parent measures the child itself.
        return measured;
    }
}
