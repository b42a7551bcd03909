/*
 * Binds bulk unlock options to rows of the chapter download list. Each row shows a chapter count,
 * the original price, a size description and a discount label. The row whose adapter position
 * equals selectedPosition is marked selected.
 */
package com.velnolor.app.ui.download;

import android.graphics.Paint;
import android.widget.TextView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import java.math.BigDecimal;
import java.util.Locale;

import kotlin.math.MathKt;

import app.model.BulkUnlockItem;

import app.util.ModelMappersKt;

public final class DownloadAdapter extends BaseQuickAdapter<BulkUnlockItem, BaseViewHolder> {
    /**
     * The adapter position of the chosen option, starting at the first row. Rows read it only when
     * they are bound.
     */
    public int selectedPosition = 0;

    public DownloadAdapter() {
        super(R.layout.chapter_download_item);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, BulkUnlockItem bulkUnlockItem) {
        // A chapterNum of -1 means all chapters; any other value fills the "next N" string. A
        // non-zero price uses the list description, and a free item uses the downloaded or
        // download text according to its flag. Under Chinese locales the discount is shown in
        // tenths: 0.85 rounds to 85, then 8.5 prints as "8.5", and 0.8 prints as "8". In other
        // locales it is the percentage off: 0.85 gives "15%". The label's visibility depends on
        // whether the discount is below 1.
        baseViewHolder.setText(R.id.download_title,
                bulkUnlockItem.chapterNum == -1 ? mContext.getString(R.string.download_chapter_num_all)
                        : WelvaNoHelpers.formatString(new Object[]{bulkUnlockItem.chapterNum}, 1,
                        mContext.getString(R.string.download_chapter_num_next), "format(...)"))
                .setText(R.id.original_price, String.valueOf(bulkUnlockItem.price))
                .setText(R.id.download_desc,
                        WelvaNoHelpers.formatString(new Object[]{bulkUnlockItem.size}, 1, mContext.getString(
                                bulkUnlockItem.price != 0 ?
                                        R.string.download_list_desc
                                        : (bulkUnlockItem.downloaded) ?
                                        R.string.download_list_downloaded_desc : R.string.download_list_download_desc), "format(...)")
                )
                .setText(R.id.download_discount, ModelMappersKt.equalsNullSafe(mContext.getResources().getConfiguration().locale, Locale.SIMPLIFIED_CHINESE) || ModelMappersKt.equalsNullSafe(mContext.getResources().getConfiguration().locale, Locale.TRADITIONAL_CHINESE)
                        ?
                        mContext.getString(R.string.download_chapter_discount, new BigDecimal(String.valueOf(MathKt.roundToInt(100 * bulkUnlockItem.discount) / 10.0)).stripTrailingZeros().toPlainString())
                        : mContext.getString(R.string.download_chapter_discount, MathKt.roundToInt((1 - bulkUnlockItem.discount) * 100) + "%"))
                .setGone(R.id.download_discount, bulkUnlockItem.discount < 1f);
        // A discount below 1 strikes through and greys the original price. Otherwise the paint
        // flags are reset and the dark colour restored, because row views are reused and would
        // otherwise keep the previous row's styling.
        TextView orig = (TextView) baseViewHolder.getView(R.id.original_price);
        if (bulkUnlockItem.discount < 1f) {
            orig.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            orig.setTextColor(mContext.getResources().getColor(R.color.color_A3A1A6));
        } else {
            orig.getPaint().setFlags(0);

            orig.setTextColor(mContext.getResources().getColor(R.color.color_22162E));
        }
        // The same position check marks both the row and its selection indicator.
        baseViewHolder.getView(R.id.download_item).setSelected(selectedPosition == baseViewHolder.getBindingAdapterPosition());
        baseViewHolder.getView(R.id.selected_view).setSelected(selectedPosition == baseViewHolder.getBindingAdapterPosition());
    }
}
