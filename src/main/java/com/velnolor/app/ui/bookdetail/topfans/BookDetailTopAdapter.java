/*
 * Binds recommended books to the same cover-card layout the rank adapter uses, and adds a
 * page-view count under each cover.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.RecommendBook2;

import app.util.ModelMappersKt;

public final class BookDetailTopAdapter extends BaseQuickAdapter {
    public BookDetailTopAdapter() {
        super(R.layout.book_detail_item_top_card);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        RecommendBook2 recommendBook2 = (RecommendBook2) o;
        // The placeholder shows while loading, the default cover shows on error, and the image
        // cross-fades in when it arrives.
        ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.book_detail_cover_iv);
        ((RequestBuilder) ((RequestBuilder) Glide.with(shapeableImageView).load(recommendBook2.coverUrl).error(R.drawable.default_cover)).placeholder(R.drawable.place_holder_cover)).transition(DrawableTransitionOptions.withCrossFade()).into(shapeableImageView);
        // Both text and visibility are set on every bind, because a recycled holder would
        // otherwise keep the previous book's count or hidden state. For example, "120" is shown
        // while "0" hides the view.
        String totalPv = recommendBook2.totalPv;
        // The page-view count is hidden when it is "0"
        baseViewHolder.setText(R.id.tv_total_pv, totalPv).setVisible(R.id.tv_total_pv, !ModelMappersKt.equalsNullSafe(totalPv, "0"));
    }
}
