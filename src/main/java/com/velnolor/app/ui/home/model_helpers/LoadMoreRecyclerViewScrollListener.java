/*
 * Adds an on/off switch for more data on top of the endless scroll trigger. onLoadMore ignores the
 * page number and calls fetchMoreData only while more data exists and no fetch is marked in
 * progress. setIsLoadMore marks a fetch and also holds or releases the parent's trigger, and
 * setHasMoreData(true) clears that mark and restarts paging from the first page.
 */
package com.velnolor.app.ui.home.model_helpers;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public abstract class LoadMoreRecyclerViewScrollListener extends EndlessRecyclerViewScrollListener implements OnLoadMoreListener {
    private boolean hasMoreData = true;
    private boolean loadingMore = false;

    public LoadMoreRecyclerViewScrollListener(LayoutManager layoutManager) {
        super(layoutManager);
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        if (hasMoreData) {
            loadingMore = false;
            resetState();
        }
    }

    @Override
    public boolean hasMoreToLoad() {
        return hasMoreData;
    }

    @Override
    public void fetchNextPage() {
        OnLoadMoreListener.DefaultImpls.fetchNextPage(this);
    }

    @Override
    public void onLoadMore(int page) {
        if (hasMoreData && !loadingMore) {
            fetchMoreData();
        }
    }

    public final void setIsLoadMore(boolean isLoadMore) {
        loadingMore = isLoadMore;
        setLoading(isLoadMore);
    }

}
