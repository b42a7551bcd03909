/*
 * Binds each chapter cost record to a list row: chapter title, unlock time in the device locale,
 * the price as coins plus vouchers, and a detail link shown only for batch records. The link is
 * registered as a child click view, so a tap on it goes to the adapter's item child click listener
 * rather than the row click.
 */
package com.velnolor.app.ui.subscribe.chaptersub;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.CostDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ChapterSubscribeAdapter extends BaseQuickAdapter<CostDetail, BaseViewHolder> {

    public ChapterSubscribeAdapter() {
        super(R.layout.item_chapter_record, new ArrayList());
    }

    @Override
    public final void convert(BaseViewHolder helper, CostDetail item) {
        // getQuantityString picks the plural form from the count and formats the count into it;
        // both parts are always joined, even when one is zero.
        String coinStr = this.mContext.getResources().getQuantityString(R.plurals.my_unlocked_record_coin_unit, item.coin, new Object[]{Integer.valueOf(item.coin)});
        String countStr = this.mContext.getResources().getQuantityString(R.plurals.my_unlocked_record_vouchers_unit, item.premium, new Object[]{Integer.valueOf(item.premium)});
        String unlockedStr = coinStr + " + " + countStr;

        helper.setText(R.id.item_chapter_record_title, item.chapterTitle);

        Context context = this.mContext;
        // Cost time is stored in seconds.
        long date = item.costTime * 1000L;
        String string = context.getString(R.string.datetime_format_seconds);
        Locale locale = Locale.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat(string, locale);
        String format = dateFormat.format(new Date(date));

        helper.setText(R.id.item_subscribe_unlocked_chapter_time, format);
        helper.setText(R.id.item_chapter_record_count, unlockedStr);
        // setGone shows the view when the flag is true and sets it to GONE otherwise.
        helper.setGone(R.id.item_chapter_record_detail, item.batch).addOnClickListener(R.id.item_chapter_record_detail);

    }
}
