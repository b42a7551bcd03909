/*
 * Routes a tap on a channel row to the owning ChannelsItem's two-argument listener, looking up the
 * tapped ChannelItem by adapter position in the item's recommend channel list and passing its
 * appLink then its name.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.model.ChannelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelClickListener extends OnItemClickListener {
    public final ChannelsItem channelsItem;

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Function2<String, String, Unit> listener = this.channelsItem.getListener();
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.invoke(((ChannelItem)this.channelsItem.getRecommend().channels.get(position)).appLink, ((ChannelItem)this.channelsItem.getRecommend().channels.get(position)).name);
        }
    }

    public ChannelClickListener(ChannelsItem channelsItem) {
        this.channelsItem = channelsItem;
    }
}
