/*
 * Reads the listener from the channels item at tap time, so once unbind clears it taps do nothing.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.model.BannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A tap on a titled channel hands its link and its title to the item's listener. */
public final class ChannelWithTitleItemTouchListener extends OnItemClickListener {
    public final ChannelsWithTitleItem channelsItem;

    public ChannelWithTitleItemTouchListener(ChannelsWithTitleItem channelsItem) {
        this.channelsItem = channelsItem;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener set, no channel is looked up.
        Function2<String, String, Unit> listener = this.channelsItem.getListener();
        if (listener != null) {
            // position indexes the item's titled channels, so the adapter's rows must follow that
            // list in the same order.
            BannerData banner = this.channelsItem.getRecommend().getTitledChannels().get(position);
            listener.invoke(banner.getUrl(), banner.getTitle());
        }
    }
}
