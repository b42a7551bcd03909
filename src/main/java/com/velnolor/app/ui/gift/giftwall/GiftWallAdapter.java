/*
 * Binds each BookReward to one item_giftwall_detail row. It loads the avatar through Glide, shows
 * the user name and a relative reward time, and renders the reward description as parsed rich text
 * whose links respond to taps.
 */
package com.velnolor.app.ui.gift.giftwall;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import group.deny.app.util.AppUtils;
import group.deny.app.util.RichTextParser;

import app.model.BookReward;

public final class GiftWallAdapter extends BaseQuickAdapter {
    public GiftWallAdapter() {
        super(R.layout.item_giftwall_detail);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BookReward bookReward = (BookReward) obj;
        // The default user image is both the placeholder and the error drawable, so a slow or
        // failed avatar load still shows a face.
        Glide.with(this.mContext).load(bookReward.userAvatar).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into((ImageView) baseViewHolder.getView(R.id.user_head));
        baseViewHolder.setText(R.id.user_name, bookReward.userName);
        Context context = this.mContext;
        // rewardTime is in seconds and the helper takes milliseconds, so 90 becomes 90000 before
        // formatting.
        baseViewHolder.setText(R.id.reward_time, AppUtils.getRelativeTime(context, bookReward.rewardTime * 1000L));
        RichTextParser richTextParser = new RichTextParser(bookReward.rewardDesc);
        richTextParser.parse();
        TextView textView = (TextView) baseViewHolder.getView(R.id.reward_desc);
        // Without LinkMovementMethod the clickable spans from the parser would still render, but
        // taps on them would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        Context context2 = this.mContext;
        textView.setText(richTextParser.buildSpannable(context2, 0));
    }
}
