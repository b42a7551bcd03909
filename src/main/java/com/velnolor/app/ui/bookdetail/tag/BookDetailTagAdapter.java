/*
 * Shows a book's tags as a list, binding each String item to the tag text view of an
 * item_book_detail_tag row.
 */
package com.velnolor.app.ui.bookdetail.tag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

public final class BookDetailTagAdapter extends BaseQuickAdapter {
    public BookDetailTagAdapter() {
        super(R.layout.item_book_detail_tag);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        String str = (String) o;
        baseViewHolder.setText(R.id.tag, str);
    }
}
