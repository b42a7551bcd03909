/*
 * Click listener that routes a click to one of three handlers on
 * SearchResultFragment$mFilterLayout$2$1$1. `kind` 0 and 1 pick the first and second handlers, and
 * any other value picks the third. Each handler is given the fragment, the result binding, the
 * filter layout and the clicked view.
 */
package com.velnolor.app.ui.search.result;

import android.view.View;

import bindings.SearchResultBinding;

public final class SearchFilterButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchResultFragment fragment;
    public final SearchFilterLayout filterLayout;
    /**
     * The result-screen binding handed to whichever handler runs.
     */
    public final SearchResultBinding source;

    public SearchFilterButtonClickListener(SearchResultFragment searchResultFragment, SearchResultBinding searchResultBinding, SearchFilterLayout searchFilterLayout, int i) {
        kind = i;
        fragment = searchResultFragment;
        source = searchResultBinding;
        filterLayout = searchFilterLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SearchResultFragment$mFilterLayout$2$1$1.onFirstFilterClick(fragment, source, filterLayout, view);
                break;
            case 1:
                SearchResultFragment$mFilterLayout$2$1$1.onSecondFilterClick(fragment, source, filterLayout, view);
                break;
            default:
                SearchResultFragment$mFilterLayout$2$1$1.onThirdFilterClick(fragment, source, filterLayout, view);
                break;
        }
    }
}
