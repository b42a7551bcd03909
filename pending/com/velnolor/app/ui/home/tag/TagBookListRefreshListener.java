/*
 * Restarts the tag search from its first page when b is called. It re-enables loading more on the
 * fragment's scroll listener, sets the view model's page index back to 0, requests the search
 * result and records a search event with SensorsAnalytics.
 */
package com.velnolor.app.ui.home.tag;

import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import group.deny.app.analytics.SensorsAnalytics;

public final class TagBookListRefreshListener implements t1.h_2 {
    public final TagBookListFragment fragment;

    public TagBookListRefreshListener(TagBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        int i = TagBookListFragment.DEFAULT_VALUE;
        TagBookListFragment this$0 = fragment;
        p6.g_2.l(this$0, "this$0");
        LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = this$0.loadMoreListener;
        // With no scroll listener on the fragment, the method ends here through p6.g_2.V and throw
        // null, before any search state is touched.
        if (loadMoreRecyclerViewScrollListener == null) {
            p6.g_2.V("loadMoreListener");
            throw null;
        }
        loadMoreRecyclerViewScrollListener.setHasMoreData(true);
        TagSearchViewModel viewModel = this$0.getViewModel();
        // The index is reset before requestSearchResult runs, so that call already sees page 0.
        viewModel.pageIndex = 0;
        viewModel.requestSearchResult();

        SensorsAnalytics.trackSearch();
    }
}
