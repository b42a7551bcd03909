/*
 * Binds recommended books into item_empty_search_recommend rows. Each row gets the title, a cover
 * loaded through Glide with a cross-fade, and a tag label shown only when the tag text is
 * non-empty.
 */
package com.velnolor.app.ui.download.manage;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.Book;
import app.model.BookCover2;

public final class DownloadListEmptyRecommendAdapter extends BaseQuickAdapter {
    public DownloadListEmptyRecommendAdapter() {
        super(R.layout.item_empty_search_recommend);
    }

    
    @Override 
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        String url;
        BaseViewHolder helper = baseViewHolder;
        Book item = (Book) obj;
        helper.setText(R.id.title, item.getTitle());
        RequestManager requestManager = Glide.with(mContext);
        BookCover2 bookCover2 = item.cover;
        // A missing cover or cover url becomes an empty string, so load always gets a String. The
        // placeholder shows while loading, and default_cover shows if the load fails.
        if (bookCover2 == null || (url = bookCover2.url) == null) {
            url = "";
        }
        RequestManager requestManagerOut = requestManager;
        ((RequestBuilder) ((RequestBuilder) requestManagerOut.load(url)
                .error(R.drawable.default_cover))
                .placeholder(R.drawable.place_holder_cover))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.cover));
        String book_tag = item.getTag();
        // setGone(id, true) keeps the view visible, so an empty tag hides the label. getTag must
        // not return null, since length is called on its result.
        helper.setText(R.id.book_tag, book_tag)
                .setGone(R.id.book_tag, book_tag.length() > 0);
    }
}
