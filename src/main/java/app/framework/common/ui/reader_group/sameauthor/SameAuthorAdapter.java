/*
 * Feeds a list of Book2 items into author_other_item_book rows, one book per row. convert fills in
 * the name, category and score, and loads the cover image through Glide with a placeholder while
 * loading and a default image on failure. getItemId returns each book's own id, so a row's id
 * stays the same when rows shift position.
 */
package app.framework.common.ui.reader_group.sameauthor;

import androidx.appcompat.widget.AppCompatImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import app.model.Book2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.BookCover2;

public final class SameAuthorAdapter extends BaseQuickAdapter<Book2, BaseViewHolder> {

    public SameAuthorAdapter() {
        super(R.layout.author_other_item_book);
    }

    @Override
    public void convert(BaseViewHolder helper, Book2 item) {
        helper.setText(R.id.store_item_book_name, item.name)
            .setText(R.id.store_item_book_score, String.valueOf(item.score))
            .setText(R.id.store_item_book_category, item.category)
            .setGone(R.id.store_item_book_score, item.score > 0);
        {
            final AppCompatImageView cover = helper.getView(R.id.store_item_book_cover);
            RequestManager glide = Glide.with(cover.getContext());
            BookCover2 cover22 = item.cover;
            // A book without a cover passes a null URL, and Glide then shows the error drawable. A
            // failed download also ends on default_cover.
            glide.load(
                cover22 != null ? cover22.url : null)
                .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                    .error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover);
        }
    }

    @Override
    public long getItemId(int position) {
        Book2 item = getItem(position);
        // A position with no item yields id 0.
        return (item == null ? 0 : item.id);
    }
}
