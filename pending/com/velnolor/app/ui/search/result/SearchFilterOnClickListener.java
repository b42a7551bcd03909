/*
 * Click listener with two actions for SearchFilterLayout: `kind` 0 submits the pending tag, status
 * and sort choices, and any other value hands the click to onResetClick. Submitting hides the
 * layout and compares each pending value with the applied one. It then copies all three pending
 * values over, clears them, and calls the layout's submitListener with a changed flag and the new
 * filters.
 */
package com.velnolor.app.ui.search.result;

import android.view.View;

import callback.BookClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

public final class SearchFilterOnClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFilterLayout layout;

    public SearchFilterOnClickListener(SearchFilterLayout searchFilterLayout, int i) {
        kind = i;
        layout = searchFilterLayout;
    }

    @Override
    public final void onClick(View view) {
        SearchFilterLayout filterLayout = layout;
        BookClickListener bookClickListener;
        boolean z;
        switch (kind) {
            case 0:
                int defaultState = SearchFilterLayout.DEFAULT_STATE;
                ModelMappersKt.requireParameterNotNull(filterLayout, "this$0");
                // 8 is View.GONE, so the layout is removed from the screen before the listener
                // runs.
                filterLayout.setVisibility(8);
                // Apply the pending selection and report whether anything changed.
                z = !ModelMappersKt.equalsNullSafe(filterLayout.tagFilter, filterLayout.pendingTagFilter)
                        || !ModelMappersKt.equalsNullSafe(filterLayout.statusFilter, filterLayout.pendingStatusFilter)
                        || !ModelMappersKt.equalsNullSafe(filterLayout.sortFilter, filterLayout.pendingSortFilter);
                // Pending values replace the applied ones as they are, null included; the three
                // pending fields are then reset to null.
                filterLayout.tagFilter = filterLayout.pendingTagFilter;
                filterLayout.statusFilter = filterLayout.pendingStatusFilter;
                filterLayout.sortFilter = filterLayout.pendingSortFilter;
                filterLayout.pendingTagFilter = null;
                filterLayout.pendingStatusFilter = null;
                filterLayout.pendingSortFilter = null;
                // With no submitListener set, the filters still change but no one is notified.
                bookClickListener = filterLayout.submitListener;
                if (bookClickListener != null) {
                    bookClickListener.invoke(z, filterLayout.tagFilter, filterLayout.statusFilter, filterLayout.sortFilter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                SearchFilterLayout.onResetClick(filterLayout, view);
                break;
        }
    }
}
