/*
 * Triggers paging of a RecyclerView as the user nears the end of its items. Scroll callbacks read
 * the last visible position from the layout manager, and when it comes within visibleThreshold of
 * the item count with no load pending, they raise the loading flag, advance currentPage and call
 * onLoadMore. The flag is lowered once the item count changes during scrolling or when scrolling
 * goes idle, so each new batch of items re-arms the trigger. resetState and setLoading let
 * subclasses restart paging or hold it off.
 */
package com.velnolor.app.ui.home.model_helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private final LayoutManager layoutManager;
    /**
     * Distance from the end, in items, at which the next page is requested; a staggered grid with
     * 3 spans raises it to 15.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so nothing loads until the item count first differs from 0 during a scroll or
     * scrolling goes idle.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;

    public EndlessRecyclerViewScrollListener(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            visibleThreshold *= ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            visibleThreshold = 5;
        }
    }

    //得到最后可见的item，根据layoutmanager的不同获取最后一个position的方法是不同的
    private final int getLastVisibleItem() {
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Holds one entry per span. The largest entry is used as the last visible item.
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return lastVisibleItemPosition;
    }

    private final void scrollState() {
        int lastVisibleItem = getLastVisibleItem();
        int totalItemCount = layoutManager.getItemCount();

        // 预先判定，当前可见Item的数量+已经划过的Item的数量>总的Item数量-阀值
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            // Example: last visible 16, threshold 5 and 20 items give 21 > 20, so page 1 is
            // requested; at position 14 the sum is 19, which does not exceed 20.
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    //页数还原为原始状态
    public final void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (loading) {
                // Scrolling stopped, so any pending load counts as finished and the current count
                // becomes the baseline.
                loading = false;
                previousTotalItemCount = layoutManager.getItemCount();
            }
            scrollState();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        // 总的条目
        int totalItemCount = layoutManager.getItemCount();

        // 判断在加载过程中是否有更多的数据
        if (loading && totalItemCount != previousTotalItemCount) {
            // New items have arrived since the baseline, so the trigger is re-armed; the baseline
            // itself moves only on idle while loading, or on reset.
            loading = false;
        }
        scrollState();
    }

    public abstract void onLoadMore(int page);

    //Return():The maximum size
    private final int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Example: positions [7, 9, 8] give 9; an empty array gives 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
