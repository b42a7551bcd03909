/*
 * Handles a swipe-to-refresh on the home screen. It turns the refresh spinner on, lets the
 * load-more listener report more data again, and calls refreshData on the controller. It then
 * resets the home view model and asks it for fresh home data. The fragment's binding, load-more
 * listener and controller must all be set by then, or the call ends in an exception.
 */
package com.velnolor.app.ui.home;

import app.databinding.HomeBinding;

import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import app.util.ModelMappersKt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
                this.fragment = homeFragment;
            }

    @Override
    public final void onRefresh() {
        int defaultInt = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        ModelMappersKt.requireParameterNotNull(homeFragment, "this$0");
        ViewBinding viewBinding = homeFragment.binding;
        ModelMappersKt.requireNotNullValue(viewBinding);
        ((HomeBinding) viewBinding).refreshLayout.setRefreshing(true);
        LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = homeFragment.loadMoreListener;
        if (loadMoreRecyclerViewScrollListener != null) {
            loadMoreRecyclerViewScrollListener.setHasMoreData(true);
            HomeController homeController = homeFragment.homeController;
            if (homeController != null) {
                homeController.refreshData();
                HomeViewModel viewModel = homeFragment.getHomeViewModel();
                // onCleared zeroes page, empties currentAppLink and drops the running requests.
                // The tag cache is emptied next, so requestHomeData(true) starts from a reset
                // state and no earlier tag list is served from the cache.
                viewModel.onCleared();
                viewModel.tagBooksCache.clear();
                viewModel.requestHomeData(true);
                return;
            }
            ModelMappersKt.throwUninitializedProperty("homeController");
            throw null;
        }
        ModelMappersKt.throwUninitializedProperty("loadMoreListener");
        throw null;
    }
}
