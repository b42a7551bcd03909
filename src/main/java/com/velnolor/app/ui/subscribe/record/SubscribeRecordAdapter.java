/*
 * Binds each book purchase record to a list row: cover, book name, time, a hint line and the
 * price. Whole-book purchases get the book hint and hide the detail link; other rows get the
 * chapter hint filled with the cost count and keep the link, which is registered as a child click
 * view so its taps reach the child click listener.
 */
package com.velnolor.app.ui.subscribe.record;

import android.content.Context;
import android.widget.ImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.model.BookCover2;
import app.model.CostBook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class SubscribeRecordAdapter extends BaseQuickAdapter<CostBook, BaseViewHolder> {

    public SubscribeRecordAdapter() {
        super(R.layout.item_subscribe_record, new ArrayList());
    }

    @Override
    public final void convert(BaseViewHolder helper, CostBook item) {
        ImageView imageView = helper.getView(R.id.item_subscribe_record_cover);

        // An absent cover or URL falls back to an empty string, so the Glide call still runs for
        // every row and replaces any earlier request on this recycled view.
        String cover = "";
        BookCover2 bookCover = item.bookCover;
        if (bookCover != null && bookCover.url != null)
            cover = bookCover.url;

        Glide.with(this.mContext)
                .load(cover)
                .apply(new RequestOptions().centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

        // setGone with false sets the link to GONE; true shows it.
        if (item.entireSubscription) {
            helper.setGone(R.id.item_subscribe_record_detail, false);
        } else {
            helper.setGone(R.id.item_subscribe_record_detail, true);
        }


        String subScribeStr = "";
        if (item.entireSubscription) {
            subScribeStr = this.mContext.getString(R.string.subscribe_book_hint);
        } else {
            String subscribeHint = this.mContext.getString(R.string.subscribe_chapter_hint);
            subScribeStr = WelvaNoHelpers.formatString(new Object[]{item.costNum}, 1, subscribeHint, "format(...)");
        }

        String coinStr = "";
        // Each price part appears only when its count is above zero, e.g. 0 coins and 2 vouchers
        // gives just the voucher text, 3 and 2 gives coin text, " + ", voucher text, and both zero
        // gives an empty string.
        if (item.coin > 0) {
            String coinStr2 = this.mContext.getResources().getQuantityString(R.plurals.my_unlocked_record_coin_unit, item.coin, new Object[]{Integer.valueOf(item.coin)});
            coinStr = coinStr2 + " + ";
        }

        String countStr = "";
        if (item.premium > 0) {
            String countStr2 = this.mContext.getResources().getQuantityString(R.plurals.my_unlocked_record_vouchers_unit, item.premium, new Object[]{Integer.valueOf(item.premium)});
            countStr = countStr2;
        }

        String unlockedStr = coinStr + countStr;

        helper.setText(R.id.item_subscribe_record_title, item.bookName)
                .addOnClickListener(R.id.item_subscribe_record_detail);

        Context context = this.mContext;
        // Cost time is stored in seconds.
        long date = item.costTime * 1000L;
        String string = context.getString(R.string.datetime_format_seconds);
        Locale locale = Locale.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat(string, locale);
        String format = dateFormat.format(new Date(date));


        helper.setText(R.id.item_subscribe_record_time, format)
                .setText(R.id.item_subscribe_unlocked_chapter, subScribeStr)
                .setText(R.id.item_subscribe_record_count, unlockedStr);
    }

}
