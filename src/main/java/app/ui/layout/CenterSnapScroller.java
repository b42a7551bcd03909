package app.ui.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that centers its target; with instantScroll set it takes almost no scroll time.
 */
public final class CenterSnapScroller extends LinearSmoothScroller {

    public final boolean instantScroll;

    public CenterSnapScroller(Context context, boolean instantScroll) {
        super(context);
        this.instantScroll = instantScroll;
    }

    // Offset that moves the view's center onto the box's center.
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0..100 and view 10..30 give 50 - 20 = 30.
        return ((boxEnd - boxStart) / 2) + boxStart - (((viewEnd - viewStart) / 2) + viewStart);
    }

    @Override
    public final int calculateTimeForScrolling(int distance) {
        // The shortest positive duration makes the scroll finish almost at once.
        if (this.instantScroll) {
            return 1;
        }
        return super.calculateTimeForScrolling(distance);
    }
}
