/*
 * Handles a tap on the exclusive page's retry control. It switches the status layout to loading
 * and enables load-more again. It then resets the view model and requests the home data with the
 * force flag set, and reports the click to the analytics tracker last.
 */
package com.velnolor.app.ui.exclusive;

import android.view.View;

import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.ModelMappersKt;

import app.ui.layout.StatusLayoutController;

public final class ExclusiveRetryClickListener implements View.OnClickListener {
    public final ExclusiveFragment fragment;

    public ExclusiveRetryClickListener(ExclusiveFragment exclusiveFragment) {
        this.fragment = exclusiveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExclusiveFragment fragment = this.fragment;
        ModelMappersKt.requireParameterNotNull(fragment, "this$0");
        StatusLayoutController stateHelper = fragment.mStateHelper;
        if (stateHelper == null) {
            ModelMappersKt.throwUninitialized("mStateHelper");
            throw null;
        }
        // The loading state is shown before the request starts. A missing mStateHelper throws
        // here, so nothing is requested.
        stateHelper.showLoading();
        LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
        if (loadMoreListener == null) {
            ModelMappersKt.throwUninitialized("loadMoreListener");
            throw null;
        }
        // A failed or empty earlier load may have left paging off, so it is enabled again for the
        // reloaded list.
        loadMoreListener.setHasMoreData(true);
        ExclusiveViewModel viewModel = fragment.getViewModel();
        // onCleared runs first so old subscriptions are cleared and page and appLink reset before
        // requestHomeData(true) subscribes again. Clearing the cache makes tag searches run again.
        viewModel.onCleared();
        viewModel.tagBooksCache.clear();
        viewModel.requestHomeData(true);
        // Click tracking comes after the request, so a throw from an uninitialized field above
        // means the click is never tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
