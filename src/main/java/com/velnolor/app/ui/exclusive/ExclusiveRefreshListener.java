/*
 * Handles the exclusive page's swipe-to-refresh. It shows the spinner, enables load-more again and
 * tells the controller to refresh. It then clears the view model's subscriptions and tag cache
 * before asking for the home data again.
 */
package com.velnolor.app.ui.exclusive;

import com.velnolor.app.ui.home.HomeController;
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import app.databinding.HomeBinding;

import app.util.ModelMappersKt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ExclusiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExclusiveFragment fragment;

    public ExclusiveRefreshListener(ExclusiveFragment exclusiveFragment) {
        this.fragment = exclusiveFragment;
    }

    @Override
    public final void onRefresh() {
        ExclusiveFragment fragment = this.fragment;
        ModelMappersKt.requireParameterNotNull(fragment, "this$0");
        ViewBinding binding = fragment.binding;
        ModelMappersKt.checkNotNull(binding);
        ((HomeBinding) binding).refreshLayout.setRefreshing(true);
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
        if (loadMoreListener == null) {
            // If throwUninitialized were to return, throw null would still raise a
            // NullPointerException. Either way, a missing loadMoreListener ends onRefresh with an
            // exception before any data is requested.
            ModelMappersKt.throwUninitialized("loadMoreListener");
            throw null;
        }
        // Paging is enabled again before the reload, so loading further pages can start over with
        // the new data.
        loadMoreListener.setHasMoreData(true);
        HomeController exclusiveController = fragment.exclusiveController;
        if (exclusiveController == null) {
            ModelMappersKt.throwUninitialized("exclusiveController");
            throw null;
        }
        exclusiveController.refreshData();
        ExclusiveViewModel viewModel = fragment.getViewModel();
        // Same order as retry: clear and reset, then clear tagBooksCache, then request with
        // true.
        viewModel.onCleared();
        viewModel.tagBooksCache.clear();
        // The constructor's first load passes false. Refresh passes true as the third argument to
        // getExclusiveRecommend.
        viewModel.requestHomeData(true);
    }
}
