/*
 * Recycler adapter for premium detail items. It starts with an empty list and chooses a view type
 * for each item, so that registered item providers can draw items with and without a description
 * differently.
 */
package com.velnolor.app.ui.payment.premium.adapter;

import com.chad.library.adapter.base.MultipleItemRvAdapter;

import app.model.PremiumDetail;

import kotlin.collections.EmptyList;

import premium.ui.PremiumItemProvider;

/**
 * 充值列表
 */
public final class PremiumListAdapter extends MultipleItemRvAdapter<PremiumDetail, com.chad.library.adapter.base.BaseViewHolder> {
    public PremiumListAdapter() {
        // The adapter starts with no items, and data is supplied later through the adapter's own
        // methods.
        super(EmptyList.INSTANCE);
        // Called once the base constructor has finished, so that the providers from
        // registerItemProvider get registered.
        finishInitialize();
    }

    @Override
    public final void registerItemProvider() {
        mProviderDelegate.registerProvider(new PremiumItemProvider(1));
        mProviderDelegate.registerProvider(new PremiumItemProvider(0));
    }

    @Override
    public final int getViewType(PremiumDetail o) {
        PremiumDetail premiumDetail = (PremiumDetail) o;
        // Items with a description use view type 2, the rest view type 1
        return (premiumDetail.desc.length() > 0) ? 2 : 1;
    }
}
