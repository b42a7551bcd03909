package app.ui.layout;

import android.content.Context;

import androidx.recyclerview.widget.s0_2;

/**
 * Smooth scroller that centers its target; with instantScroll set it takes no scroll time at all.
 */
public final class CenterSnapScroller extends s0_2 {

    public final boolean instantScroll;

    public CenterSnapScroller(Context context, boolean instantScroll) {
        super(context);
        this.instantScroll = instantScroll;
    }

    // Offset that moves the view's center onto the box's center.
    @Override
    public final int a(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0..100 and view 10..30 give 50 - 20 = 30.
        return ((boxEnd - boxStart) / 2) + boxStart - (((viewEnd - viewStart) / 2) + viewStart);
    }

    @Override
    public final int f(int distance) {
        // Zero duration makes the scroll finish at once.
        if (this.instantScroll) {
            return 0;
        }
        return super.f(distance);
    }
}
