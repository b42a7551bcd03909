/*
 * Serves the premium list as both its load-more listener and its item-child click listener. A
 * child click opens the tapped item's action through a new deep-link router, and a load-more
 * request asks the view model for the next page. The next page's starting index is the number of
 * items the adapter already holds.
 */
package com.velnolor.app.ui.payment.premium;

import android.content.Context;
import android.view.View;

import app.deeplink.DeepLinkRouter;
import app.model.PremiumDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.login.LoginActivity;

public final class PremiumListListener implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PremiumListFragment fragment;

    public PremiumListListener(PremiumListFragment premiumListFragment) {
        this.fragment = premiumListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = PremiumListFragment.FIRST_PAGE;
        PremiumListFragment fragment = this.fragment;
        DeepLinkRouter deepLinkRouter = new DeepLinkRouter();
        Context requireContext = fragment.requireContext();
        // The item is cast to PremiumDetail, so the adapter's data must hold only that type at
        // this position.
        Object item = fragment.adapter.getItem(position);
        // falls back to the login screen when the item's action could not be opened
        if (!DeepLinkRouter.openUrlWithSource(deepLinkRouter, requireContext, ((PremiumDetail) item).action, null, null, 12)) {
            // The fallback opens login through the static navigator held by LoginActivity.
            ChapterNavigator chapterNavigator = LoginActivity.loginDialogConfig;
            Context requireContext2 = fragment.requireContext();
            chapterNavigator.start(requireContext2);
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        int i = PremiumListFragment.FIRST_PAGE;
        // The offset is the count of loaded rows; for example, with 20 rows shown the request
        // starts at index 20.
        PremiumListFragment fragment = this.fragment;
        ((PremiumViewModel) fragment.viewModel.getValue()).requestPremiumList(fragment.adapter.getData().size());
    }
}
