package com.velnolor.app.ui.ranking;

import android.view.View;

/**
 * Retry buttons of the ranking page, by kind: 0 the tab list (asks for the ranking tabs again),
 * 1 the book list (reloads the first page of the selected ranking).
 */
public final class RetryClickListener implements View.OnClickListener {
    private final RankingFragment fragment;
    private final int kind;

    public RetryClickListener(RankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getViewModel().requestRankingTab();
        } else {
            fragment.loadRankingList(1);
        }
    }
}
