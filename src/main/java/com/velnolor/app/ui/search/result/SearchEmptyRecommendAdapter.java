/*
 * Binds a book into the recommendation list shown when a search finds nothing: title, Glide-loaded
 * cover with placeholder and error images, a tag and a view count.
 */
package com.velnolor.app.ui.search.result;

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

import app.util.ModelMappersKt;

public final class SearchEmptyRecommendAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    public SearchEmptyRecommendAdapter() {
        super(R.layout.item_empty_search_recommend);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Book book) {
        BaseViewHolder helper = baseViewHolder;
        Book book2 = book;
        ModelMappersKt.requireParameterNotNull(helper, "helper");
        ModelMappersKt.requireParameterNotNull(book2, "item");
        helper.setText(R.id.title, book2.name);
        RequestManager with = Glide.with(this.mContext);
        BookCover2 bookCover2 = book2.cover;
        String str;
        // A missing cover object or URL yields an empty string for Glide rather than null.
        if (bookCover2 == null || (str = bookCover2.url) == null) {
            str = "";
        }
        ((RequestBuilder) ((RequestBuilder) with.load(str).error(R.drawable.default_cover)).placeholder(R.drawable.place_holder_cover)).transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.cover));
        String tag = book2.getTag();
        // setGone shows the tag only when it is non-empty and otherwise removes it from the
        // layout. The view count below is handled differently: it is made invisible and keeps its
        // space.
        BaseViewHolder tagHolder = helper.setText(R.id.book_tag, tag).setGone(R.id.book_tag, tag.length() > 0);
        String totalPv = book2.totalPv;
        // The count is hidden only when it is exactly "0".
        tagHolder.setVisible(R.id.tv_total_pv, !ModelMappersKt.equalsNullSafe(totalPv, "0")).setText(R.id.tv_total_pv, totalPv);
    }
}
