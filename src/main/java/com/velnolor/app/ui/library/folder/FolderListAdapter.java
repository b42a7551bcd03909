/*
 * Fills each item_collection row from a FolderInfo: the name goes into one text view and the
 * count, inserted into the book_total template, into the other.
 */
package com.velnolor.app.ui.library.folder;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.util.ModelMappersKt;

public final class FolderListAdapter extends BaseQuickAdapter<FolderInfo, BaseViewHolder> {

    public FolderListAdapter() {
        super(R.layout.item_collection);
    }

    @Override
    public final void convert(BaseViewHolder helper, FolderInfo item) {
        ModelMappersKt.requireParameterNotNull(helper, "helper");
        ModelMappersKt.requireParameterNotNull(item, "item");
        helper.setText(R.id.collection_name, item.folderName);
        String string2 = this.mContext.getString(R.string.book_total);
        ModelMappersKt.requireNotNullNamed(string2, "getString(...)");
        // The count is boxed into a one-element argument array and passed with the book_total
        // template to the shared formatting helper.
        helper.setText(R.id.collection_book_num, WelvaNoHelpers.formatString(new Object[]{Integer.valueOf(item.folderSize)}, 1, string2, "format(...)"));
    }
}
