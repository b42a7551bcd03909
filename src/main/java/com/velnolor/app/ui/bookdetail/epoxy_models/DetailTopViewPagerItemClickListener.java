/*
 * Adapter item-click listener bound to one DetailTopViewPagerItem. It forwards the clicked
 * position to the static syncPage helper together with that item.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import adapter.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DetailTopViewPagerItemClickListener
implements BaseQuickAdapter.OnItemClickListener, ItemClickCallback {
    public final DetailTopViewPagerItem viewPagerItem;

    public DetailTopViewPagerItemClickListener(DetailTopViewPagerItem detailTopViewPagerItem) {
        this.viewPagerItem = detailTopViewPagerItem;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only the position is used; the adapter and the clicked view are ignored.
        DetailTopViewPagerItem.syncPage(DetailTopViewPagerItemClickListener.this.viewPagerItem, i);
    }
}
