/*
 * One click handler shared by three kinds of view, chosen by kind. Kind 0 closes a FilterLayout
 * and commits its pending selections. Kind 1 passes the click to
 * FilterLayout.onFirstFilterItemClick. Any other kind hands a TagListItem's book to that item's
 * listener. The view is stored as a FrameLayout and cast to the type its kind expects, so pairing
 * a kind with the wrong view throws ClassCastException on the click.
 */
package com.velnolor.app.ui.home.tag;

import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import filter.BookClickListener;

import kotlin.jvm.functions.Function1;

public final class TagClickListener implements View.OnClickListener{
    public final int kind;
    public final FrameLayout view;

    public TagClickListener(FrameLayout view , int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Hide the layout, apply the pending filter selections and report whether they changed.
                FilterLayout filterLayout = (FilterLayout)view;
                int i = FilterLayout.DEFAULT_VALUE;
                p6.g_2.l(filterLayout, "this$0");
                // 8 is View.GONE, so the panel also stops taking up layout space.
                filterLayout.setVisibility(8);

                // changed must be worked out before the copy below, because after it each current
                // field holds the same reference as its pending one.
                boolean changed = !p6.g_2.d(filterLayout.firstFilter, filterLayout.pendingFirstFilter)
                        || !p6.g_2.d(filterLayout.secondFilter, filterLayout.pendingSecondFilter)
                        || !p6.g_2.d(filterLayout.thirdFilter, filterLayout.pendingThirdFilter);

                filterLayout.firstFilter = filterLayout.pendingFirstFilter;
                filterLayout.secondFilter = filterLayout.pendingSecondFilter;
                filterLayout.thirdFilter = filterLayout.pendingThirdFilter;
                // Clearing the pending fields means a later confirm click starts from null pending
                // values unless new selections are made first.
                filterLayout.pendingFirstFilter = null;
                filterLayout.pendingSecondFilter = null;
                filterLayout.pendingThirdFilter = null;

                BookClickListener bookClickListener = filterLayout.filterListener;
                // filterListener is optional; without one, the selections are still committed and
                // the click is still tracked.
                if (bookClickListener != null) {
                    bookClickListener.invoke(changed, filterLayout.firstFilter, filterLayout.secondFilter, filterLayout.thirdFilter);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                break;
            case 1:
                FilterLayout.onFirstFilterItemClick((FilterLayout)view, v);
                break;
            default:
                TagListItem tagListItem = (TagListItem)view;
                int i9 = TagListItem.DEFAULT_VALUE;
                // The listener receives the book from getBook(); with no listener set, only the
                // click is tracked.
                p6.g_2.l(tagListItem, "this$0");
                Function1 function1 = tagListItem.listener;
                if (function1 != null) {
                    function1.invoke(tagListItem.getBook());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                break;
        }
    }
}
