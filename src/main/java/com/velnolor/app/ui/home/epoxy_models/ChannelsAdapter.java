/*
 * Fills each channel row of a BaseQuickAdapter list with the ChannelItem's name and its cover
 * image, which Glide loads with a cross-fade.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.ChannelItem;

public final class ChannelsAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {
    /**
     * The layout given here is inflated for every row and must hold the channel_name and
     * channel_cover views that convert looks up.
     */
    public ChannelsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChannelItem channelItem) {
        // The cover request passes the same placeholder drawable as placeholder and error image.
        baseViewHolder.setText(R.id.channel_name, channelItem.name);
        Glide.with(mContext).load(channelItem.cover)
                .placeholder(R.drawable.placeholder_rect).error(R.drawable.placeholder_rect).transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) baseViewHolder.getView(R.id.channel_cover));
    }
}
