// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator): a frame that shows
// one navigator (a tab strip) and passes the pager's page changes to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import navigator.PagerNavigator;

public class MagicIndicator extends FrameLayout {
    /** The navigator shown; page callbacks read it. */
    public PagerNavigator a;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerNavigator getNavigator() {
        return a;
    }

    public void setNavigator(PagerNavigator navigator) {
        if (a == navigator) return;
        removeAllViews();
        a = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageSelected(int position) {
        if (a != null) a.onPageSelected(position);
    }
}
