/*
 * Routes a click on one of the tag list's filter controls to a static handler in
 * TagBookListFragment$mFilterLayout$2$1$1. The handler receives the fragment, its binding and the
 * filter layout this listener was built with, plus the clicked view.
 */
package com.velnolor.app.ui.home.tag;

import android.view.View;

import databinding.TagBookListBinding;

public final class FilterClickListener implements View.OnClickListener{
    /**
     * 0 selects onFirstFilterClick; every other value, negative ones included, selects
     * onSecondFilterClick.
     */
    public final int kind;

    public final TagBookListBinding callback;
    public final TagBookListFragment fragment;
    public final FilterLayout filterLayout;

    public FilterClickListener(TagBookListFragment fragment, TagBookListBinding callback, FilterLayout filterLayout, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.callback = callback;
        this.filterLayout = filterLayout;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                TagBookListFragment$mFilterLayout$2$1$1.onFirstFilterClick(this.fragment, this.callback, this.filterLayout, v);
                break;
            default:
                TagBookListFragment$mFilterLayout$2$1$1.onSecondFilterClick(this.fragment, this.callback, this.filterLayout, v);
                break;
        }
    }
}
