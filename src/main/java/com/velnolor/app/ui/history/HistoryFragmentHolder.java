/*
 * Wraps a HistoryFragment so HistoryDeleteDialog can reach it through fragmentRef; the reference
 * is fixed at construction.
 */
package com.velnolor.app.ui.history;

public final class HistoryFragmentHolder {
    public final HistoryFragment fragment;

    public HistoryFragmentHolder(final HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
