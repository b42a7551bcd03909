/*
 * Linear layout manager whose smoothScrollToPosition uses CenterSnapScroller instead of the
 * default scroller. Each call builds a new scroller, sets the requested position as its target and
 * starts it.
 */
package com.velnolor.app.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.ui.layout.CenterSnapScroller;

import app.util.ModelMappersKt;

public final class CenterLayoutManager extends LinearLayoutManager {
    public final boolean useSmoothScroll;

    public CenterLayoutManager(Context context) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal,
        // non-reversed order.
        super(context, 0, false);
        ModelMappersKt.requireParameterNotNull(context, "context");
        // Always false and passed to every CenterSnapScroller; no constructor lets a caller change
        // it.
        this.useSmoothScroll = false;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ModelMappersKt.requireParameterNotNull(recyclerView, "recyclerView");
        ModelMappersKt.requireParameterNotNull(state, "state");
        LinearSmoothScroller centerSnapScroller = new CenterSnapScroller(recyclerView.getContext(), this.useSmoothScroll);
        centerSnapScroller.setTargetPosition(position);
        startSmoothScroll(centerSnapScroller);
    }
}
