/*
 * Routes a tap on an item in a flow layout to SearchFilterLayout: kind 0 to onTagClick, 1 to
 * onStatusClick, and any other value to onSortClick. Each handler receives the layout and the
 * tapped view.
 */
package com.velnolor.app.ui.search.result;

import android.view.View;

import ui.banner.FlowItemClickListener;

import elritix.io.component.widget.FlowLayout;

public final class SearchFilterClickListener implements FlowItemClickListener {
    /**
     * Fixed at construction, so one listener instance serves one group of items.
     */
    public final int kind;
    public final SearchFilterLayout layout;

    public SearchFilterClickListener(SearchFilterLayout searchFilterLayout, int i) {
        kind = i;
        layout = searchFilterLayout;
    }

    @Override
    public final void onItemClick(FlowLayout flowLayout, View view, int i) {
        switch (kind) {
            case 0:
                SearchFilterLayout.onTagClick(layout, view);
                break;
            case 1:
                SearchFilterLayout.onStatusClick(layout, view);
                break;
            default:
                SearchFilterLayout.onSortClick(layout, view);
                break;
        }
    }
}
