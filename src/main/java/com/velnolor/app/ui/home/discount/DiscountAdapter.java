/*
 * Binds Book items into item_home_more_book rows for a BaseQuickAdapter list. The trimmed
 * description, the name and the category go into text views, and Glide loads the cover URL with a
 * placeholder, an error image and a cross-fade. Item ids come from each book's id.
 */
package com.velnolor.app.ui.home.discount;

import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.widget.AppCompatImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.Book;
import app.model.BookCover2;


import kotlin.jvm.internal.Intrinsics;

public final class DiscountAdapter extends BaseQuickAdapter {
    public DiscountAdapter() {
        super(R.layout.item_home_more_book);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // A row holding anything but a Book fails here with ClassCastException.
        Book book = (Book) o;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(book, "item");
        baseViewHolder.setText(R.id.home_item_book_desc, kotlin.text.StringsKt.trim((CharSequence) book.getDescription()).toString())
                .setText(R.id.home_item_book_name, book.name)
                .setText(R.id.home_item_book_category, book.getCategory());

        AppCompatImageView appCompatImageView = (AppCompatImageView) baseViewHolder.getView(R.id.home_item_book_cover);
        RequestManager requestManager = Glide.with(appCompatImageView.getContext());
        BookCover2 bookCover2 = book.cover;

        RequestOptions createPlaceholderOptions = (RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover);
        // When the book has no cover, Glide gets a null URL; with no fallback drawable set, it
        // shows the error image default_cover.
        requestManager.load((String) (bookCover2 != null ? bookCover2.url : null)).apply(createPlaceholderOptions.error(R.drawable.default_cover)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(appCompatImageView);

    }

    @Override
    public final long getItemId(int position) {
        Book book = (Book) getItem(position);
        // A null item at this position gives id 0.
        return book != null ? book.id : 0L;
    }
}
