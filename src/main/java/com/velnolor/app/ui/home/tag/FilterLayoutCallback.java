/*
 * Reacts to an item click in one of a FilterLayout's flow layouts. Kind 0 passes the clicked view
 * to FilterLayout.onSecondFilterItemClick, and any other kind passes it to onThirdFilterItemClick.
 * The parent and the index are not passed on.
 */
package com.velnolor.app.ui.home.tag;

import android.view.View;

import ui.banner.FlowItemClickListener;

import elritix.io.component.widget.FlowLayout;

public final class FilterLayoutCallback implements FlowItemClickListener {
    public final int kind;
    public final FilterLayout filterLayout;

    public FilterLayoutCallback(FilterLayout filterLayout, int kind) {
        this.kind = kind;
        this.filterLayout = filterLayout;
    }

    @Override
    public final void onItemClick(FlowLayout parent, View view, int index) {
        switch(kind) {
            case 0:
                FilterLayout.onSecondFilterItemClick(this.filterLayout, view);
                break;
            default:
                FilterLayout.onThirdFilterItemClick(this.filterLayout, view);
                break;
        }
    }
}
