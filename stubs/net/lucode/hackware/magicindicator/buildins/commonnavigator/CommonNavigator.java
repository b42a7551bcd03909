// Stand-in for MagicIndicator's CommonNavigator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator): a row of titles
// with a line indicator under the selected one, both made by a ui.indicator.CommonNavigatorAdapter.
// Scrolls sideways, or in adjust mode shares the width out evenly.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import navigator.PagerNavigator;
import ui.indicator.CommonNavigatorAdapter;

public class CommonNavigator extends FrameLayout implements PagerNavigator {
    /** The adapter (null until set). */
    public CommonNavigatorAdapter e;
    /** The pager's scroll state, kept by the page callback. */
    public final ScrollState f = new ScrollState();

    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private int selected;
    private LinearLayout titles;
    private LinePagerIndicator indicator;
    private HorizontalScrollView scroller;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public static final class ScrollState {
        /** ViewPager scroll state (idle, dragging, settling). */
        public int g;
    }

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        // Unlike MagicIndicator's CommonNavigator, where setAdjustMode only stores the flag until
        // the titles are next built from the adapter, this stub rebuilds every title at once; the
        // padding setters below do the same.
        build();
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        build();
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return e;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (e == adapter) return;
        if (e != null) e.dataSetObservable.unregisterObserver(observer);
        e = adapter;
        if (adapter != null) adapter.dataSetObservable.registerObserver(observer);
        selected = 0;
        build();
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
    }

    /** Selects the title at position: its look changes and the line moves under it. */
    public void c(int position) {
        if (titles == null || position < 0 || position >= titles.getChildCount()) return;
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            titles.getChildAt(i).setSelected(i == position);
        }
        b(position, 0f);
        if (scroller != null) {
            View title = titles.getChildAt(position);
            int target = title.getLeft() + title.getWidth() / 2 - scroller.getWidth() / 2;
            scroller.smoothScrollTo(Math.max(0, target), 0);
        }
    }

    /** The line follows the pager while it scrolls from position toward position + 1. */
    public void b(int position, float positionOffset) {
        if (indicator != null && titles != null) {
            indicator.onPageScrolled(titles, position, positionOffset);
        }
    }

    private void build() {
        removeAllViews();
        titles = null;
        indicator = null;
        scroller = null;
        if (e == null) return;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        titles.setPadding(leftPadding, 0, rightPadding, 0);
        int count = e.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) e.createTitleView(context, i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            title.setSelected(i == selected);
            titles.addView(title, lp);
        }
        content.addView(titles, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        indicator = e.createIndicator(context);
        if (indicator != null) {
            content.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        final int at = selected;
        titles.post(() -> b(at, 0f));
    }
}
