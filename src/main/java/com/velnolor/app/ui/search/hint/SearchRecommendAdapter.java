/*
 * Binds a recommended book into the two-column grid on the search hint screen: title, cover
 * through Glide, a rank badge, a score and a view count. The grid fills row by row while ranks run
 * down the left column first, so each cell's rank is derived from its layout position and the list
 * size.
 */
package com.velnolor.app.ui.search.hint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.Book2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.BookCover2;

import app.util.ModelMappersKt;

public final class SearchRecommendAdapter extends BaseQuickAdapter<Book2, BaseViewHolder> {
    public SearchRecommendAdapter() {
        super(R.layout.item_search_recommend);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Book2 book2) {
        BaseViewHolder helper = baseViewHolder;
        Book2 book = book2;
        ModelMappersKt.requireParameterNotNull(helper, "helper");
        ModelMappersKt.requireParameterNotNull(book, "item");
        helper.setText(R.id.title, book.name);
        RequestManager with = Glide.with(this.mContext);
        BookCover2 bookCover2 = book.cover;
        String str;
        // A book without a cover object or URL hands Glide an empty string instead of null.
        if (bookCover2 == null || (str = bookCover2.url) == null) {
            str = "";
        }
        ((RequestBuilder) ((RequestBuilder) with.load(str).error(R.drawable.default_cover)).placeholder(R.drawable.place_holder_cover)).transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.cover));
        int layoutPosition = helper.getLayoutPosition();
        // Even positions hold the ranks from the top of the left column, and odd positions
        // continue after them. For five books, position 3 gives 1 + 3 = 4, shown as rank 5, and
        // position 4 gives rank 3.
        int position = layoutPosition / 2;
        if (layoutPosition % 2 != 0) {
            position += (this.getData().size() / 2) + (this.getData().size() % 2);
        }
        helper.setText(R.id.book_tag, String.valueOf(position + 1));
        View bookTag = helper.getView(R.id.book_tag);
        TextView textView = (TextView) bookTag;
        int i = R.drawable.ic_item_ranking_book_other;
        // Positions 0, 2 and 4 get the first, second and third badges. They carry ranks 1 to 3
        // only when there are at least five books; with four books, rank 3 sits at position 1 and
        // gets the plain badge.
        switch (helper.getLayoutPosition()) {
            case 0:
                i = R.drawable.ic_item_ranking_book_1_new;
                break;
            case 2:
                i = R.drawable.ic_item_ranking_book_2_new;
                break;
            case 4:
                i = R.drawable.ic_item_ranking_book_3_new;
                break;
        }
        textView.setBackground(this.mContext.getDrawable(i));
        float f = book.score;
        // setVisible switches between visible and invisible, so a zero or negative score keeps its
        // space; the score is still formatted to one decimal.
        helper.setVisible(R.id.book_score, f > 0.0f);
        BaseViewHolder scoreHolder = helper.setText(R.id.book_score, WelvaNoHelpers.formatString(new Object[]{Float.valueOf(f)}, 1, "%.1f", "format(...)"));
        String totalPv = book.totalPv;
        // A view count of exactly "0" is hidden the same way.
        scoreHolder.setVisible(R.id.tv_total_pv, !ModelMappersKt.equalsNullSafe(totalPv, "0")).setText(R.id.tv_total_pv, totalPv);
    }
}
