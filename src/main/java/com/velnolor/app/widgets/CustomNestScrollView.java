/*
 * NestedScrollView that forwards scroll changes to a ScrollListener, used here to show or hide the
 * top bar of the mine screen. After the normal scroll handling, it casts the listener to
 * MineFragmentListener, reads its fragment and sets the top bar's visibility from the vertical
 * offset.
 */
package com.velnolor.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.velnolor.app.ui.mine.MineFragment;
import com.velnolor.app.ui.mine.MineFragmentListener;

import app.ui.layout.ScrollListener;

import app.util.ModelMappersKt;

public final class CustomNestScrollView extends NestedScrollView {
    public ScrollListener scrollListener;

    public CustomNestScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ModelMappersKt.requireParameterNotNull(context, "context");
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        ScrollListener listener = this.scrollListener;
        if (listener != null) {
            // Only a MineFragmentListener works here; any other ScrollListener makes this cast
            // throw ClassCastException.
            MineFragment mineFragment = ((MineFragmentListener) listener).fragment;
            // show the top bar once the content has scrolled 100px down
            if (scrollY >= 100) {
                MineFragment.requireBinding(mineFragment).topBar.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so below the threshold the bar takes no layout
                // space, e.g. at scrollY 99, while at exactly 100 it is visible.
                MineFragment.requireBinding(mineFragment).topBar.setVisibility(View.GONE);
            }
        }
    }

    public final void setScrollListener(ScrollListener scrollListener) {
        // Null is rejected, so once a listener is set it cannot be cleared through this method.
        ModelMappersKt.requireParameterNotNull(scrollListener, "scrollListener");
        this.scrollListener = scrollListener;
    }
}
