/*
 * Binds each FeedbackInfo into an item_user_feed_back row: nickname, formatted time, content,
 * reply count, a type label looked up from a string array, a highlighted tip line, a circular
 * avatar and up to four attached images. Every bind first hides all four image slots and then
 * shows only those that receive a URL, because rows are recycled and would otherwise keep images
 * from an earlier item. The image views are registered for child clicks, so the list's listener
 * can open a preview for the tapped slot.
 */
package com.velnolor.app.ui.feedback.user;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.FeedbackInfo;
import image.ImageOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class UserFeedBackAdapter extends BaseQuickAdapter<FeedbackInfo, BaseViewHolder> {

    public UserFeedBackAdapter() {
        super(R.layout.item_user_feed_back);
    }

    /**
     * Returns the feedback's own id so click handling can find the item; a null item at the
     * position yields 0.
     */
    @Override
    public final long getItemId(int position) {
        FeedbackInfo item = getItem(position);
        return item != null ? item.id : 0L;
    }

    @Override
    public final void convert(BaseViewHolder helper, FeedbackInfo item) {
        // item.time is in seconds; multiplying by the long literal 1000L converts it to
        // milliseconds in long arithmetic, e.g. 1700000000 becomes 1700000000000.
        String time = new SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault())
                .format(new Date(item.time * 1000L));
        helper.setText(R.id.user_feed_nick, item.nickName)
                .setText(R.id.user_feed_time, time)
                .setText(R.id.user_feed_content, item.content)
                .setText(R.id.user_feed_back_num, String.valueOf(item.backNum));

        // Feedback types are numbered from 1.
        String[] stringArray = mContext.getResources().getStringArray(R.array.use_feed_items);
        // With five labels, type 5 reads index 4, while type 0 or type 6 falls back to an empty
        // label instead of going out of bounds.
        String type = stringArray.length >= item.type && item.type > 0 ? stringArray[item.type - 1] : "";

        // setVisible(false) makes the slots invisible but keeps their space; setGone shows the
        // tips when showTips is true and removes them otherwise.
        helper.setText(R.id.user_feed_back_type, type)
                .setVisible(R.id.user_feed_img_one, false)
                .setVisible(R.id.user_feed_img_two, false)
                .setVisible(R.id.user_feed_img_three, false)
                .setVisible(R.id.user_feed_img_four, false)
                .setGone(R.id.user_feed_tips, item.showTips)
                .addOnClickListener(R.id.user_feed_img_one)
                .addOnClickListener(R.id.user_feed_img_two)
                .addOnClickListener(R.id.user_feed_img_three)
                .addOnClickListener(R.id.user_feed_img_four);

        SpannableString tips = new SpannableString(mContext.getString(R.string.tips_new_feed_back));
        // The span runs from the third character to just before the last, so the tip string needs
        // at least three characters or setSpan throws.
        tips.setSpan(new ForegroundColorSpan(Color.parseColor("#CE0000")), 2, tips.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.user_feed_tips, tips);

        // The avatar uses img_user as both placeholder and error image, cropped to a circle, with
        // ImageOptions.FLAG_OPTION set on the options.
        RequestOptions placeholderOptions = ((RequestOptions) ((RequestOptions) ((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).circleCrop()).set(ImageOptions.FLAG_OPTION, true);
        Glide.with(mContext).load(item.avatar).apply(placeholderOptions).into((ImageView) helper.getView(R.id.user_feed_avatar));

        List<String> images = item.images;
        // With no images the whole group is removed and binding stops; the slots stay hidden from
        // the reset above.
        if (images == null || images.isEmpty()) {
            helper.setGone(R.id.img_group, false);
            return;
        }

        helper.setGone(R.id.img_group, true);

        int i = 0;
        // The counter maps the first four URLs to slots one to four; any further URLs fall into
        // the default case and are not shown.
        for (String url : images) {
            switch (i++) {
                case 0:
                    AppCompatImageView one = helper.getView(R.id.user_feed_img_one);
                    loadImage(one, url);
                    break;
                case 1:
                    AppCompatImageView two = helper.getView(R.id.user_feed_img_two);
                    loadImage(two, url);
                    break;
                case 2:
                    AppCompatImageView three = helper.getView(R.id.user_feed_img_three);
                    loadImage(three, url);
                    break;
                case 3:
                    AppCompatImageView four = helper.getView(R.id.user_feed_img_four);
                    loadImage(four, url);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Makes the slot visible before loading, undoing the reset in convert, then loads the URL with
     * a cross-fade.
     */
    public static void loadImage(AppCompatImageView view, String url) {
        view.setVisibility(View.VISIBLE);
        Glide.with(view).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }
}
