/*
 * Handles a tap on the home screen's retry control. It hides the status view, lets the load-more
 * listener report more data again, resets the view model and requests the home data anew, and then
 * reports the click to the analytics auto-tracker. The state helper and the load-more listener
 * must be set, or the call ends in an exception.
 */
package com.velnolor.app.ui.home;

import android.view.View;

import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

import app.ui.layout.StatusLayoutController;

public final class HomeRetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeRetryClickListener(HomeFragment homeFragment) {
                this.fragment = homeFragment;
            }

    @Override
    public final void onClick(View view) {
        int defaultInt = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = fragment;
        ModelMappersKt.requireParameterNotNull(homeFragment, "this$0");
        StatusLayoutController statusLayoutController = homeFragment.mStateHelper;
        if (statusLayoutController == null) {
            ModelMappersKt.throwUninitializedProperty("mStateHelper");
            throw null;
        }
        statusLayoutController.hideStatus();
        LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = homeFragment.loadMoreListener;
        if (loadMoreRecyclerViewScrollListener != null) {
            loadMoreRecyclerViewScrollListener.setHasMoreData(true);
            HomeViewModel viewModel = homeFragment.getHomeViewModel();
            // This is the same reset order as a pull-to-refresh, but it shows no spinner and makes
            // no refreshData call on the controller.
            viewModel.onCleared();
            viewModel.tagBooksCache.clear();
            viewModel.requestHomeData(true);
            // The click is reported only after the reload has started, and never if a check above
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ModelMappersKt.throwUninitializedProperty("loadMoreListener");
        throw null;
    }
}
