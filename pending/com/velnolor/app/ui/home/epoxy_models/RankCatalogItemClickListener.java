/*
 * Handles a tap on one of the catalog entries of a RankCatalogItem. It passes the tapped entry to
 * the item's listener unless that entry is already the selected one, then records the click with
 * the analytics auto-track helper.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

/** Click handler for the catalog entry at a fixed position of a {@link RankCatalogItem}. */
public final class RankCatalogItemClickListener implements View.OnClickListener {
    /**
     * Both fields are set once by the constructor; position chooses which entry of item.getList()
     * a click refers to.
     */
    public final RankCatalogItem item;
    public final int position;

    public RankCatalogItemClickListener(int position, RankCatalogItem item) {
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        // Positions 0, 1 and 2 use the matching entry, and any other value, negative or above 2,
        // falls to the last branch and uses entry 3; e.g. position 5 compares select with 3 and
        // passes getList().get(3).
        if (position == 0) {
            int defaultSelect = RankCatalogItem.defaultSelect;
            RankCatalogItem item = this.item;
            // Tapping the entry that is already selected skips the listener; e.g. with select 0, a
            // tap at position 0 only records the click.
            if (item.select != 0) {
                Function2 listener = item.listener;
                if (listener != null) {
                    // The listener receives the item's index and the list element at this
                    // position, so the list must have more elements than the position.
                    listener.invoke(item.index, item.getList().get(0));
                }
            }
            // The click is tracked whether or not the listener ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (position == 1) {
            int defaultSelect = RankCatalogItem.defaultSelect;
            RankCatalogItem item = this.item;
            if (item.select != 1) {
                Function2 listener = item.listener;
                if (listener != null) {
                    listener.invoke(item.index, item.getList().get(1));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (position == 2) {
            int defaultSelect = RankCatalogItem.defaultSelect;
            RankCatalogItem item = this.item;
            if (item.select != 2) {
                Function2 listener = item.listener;
                if (listener != null) {
                    listener.invoke(item.index, item.getList().get(2));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            int defaultSelect = RankCatalogItem.defaultSelect;
            RankCatalogItem item = this.item;
            if (item.select != 3) {
                Function2 listener = item.listener;
                if (listener != null) {
                    // This branch reads element 3, so the list needs at least four entries
                    // whenever it reaches the listener.
                    listener.invoke(item.index, item.getList().get(3));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
