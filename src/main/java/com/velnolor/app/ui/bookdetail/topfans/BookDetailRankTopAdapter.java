/*
 * Binds ranked books to cover cards by loading each RankBook's cover URL into the card's image
 * view with Glide.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.BookCover2;
import app.model.RankBook;

public final class BookDetailRankTopAdapter extends BaseQuickAdapter {
    public BookDetailRankTopAdapter() {
        super(R.layout.book_detail_item_top_card);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        RankBook rankBook = (RankBook) o;
        ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.book_detail_cover_iv);
        RequestManager requestManager = Glide.with(shapeableImageView);
        // A book with no cover passes null to load, so Glide fetches nothing and shows the default
        // cover. Otherwise the placeholder shows while loading, the default cover replaces a
        // failed load, and the image cross-fades in.
        BookCover2 cover = rankBook.cover;
        ((RequestBuilder) ((RequestBuilder) requestManager.load(cover != null ? cover.url : null).error(R.drawable.default_cover)).placeholder(R.drawable.place_holder_cover)).transition(DrawableTransitionOptions.withCrossFade()).into(shapeableImageView);
    }
}
