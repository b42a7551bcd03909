package com.velnolor.app.ui.home.epoxy_models;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.BannerData;

/**
 * The titled channel row of the store (section type 136): one cell per banner of the section, its
 * image above its title.
 */
public final class CategoryWithTitleItemAdapter extends BaseQuickAdapter<BannerData, BaseViewHolder> {
    public CategoryWithTitleItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BannerData banner) {
        baseViewHolder.setText(R.id.channel_name, banner.getTitle());
        Glide.with(mContext).load(banner.getImage())
                .placeholder(R.drawable.placeholder_rect).error(R.drawable.placeholder_rect).transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) baseViewHolder.getView(R.id.channel_cover));
    }
}
