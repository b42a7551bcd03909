/*
 * Binds the three kinds of rows in a feedback thread to a RecyclerView through the
 * BaseQuickAdapter library. getDefItemViewType reads each item's itemType, onCreateDefViewHolder
 * inflates the matching layout for types 1 to 3, and convert then fills that layout after checking
 * the item's class. Each row sets its text and a seconds-based timestamp, and shows up to four
 * images in fixed slots loaded with Glide. Image clicks are only registered here; they are handled
 * by whatever child click listener is set on the adapter.
 */
package com.velnolor.app.ui.feedback.detail;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import data.ReplyInfo;

import feeddetail.DetailItem;
import feeddetail.FeedbackContent;
import feeddetail.FeedbackHeader;
import feeddetail.FeedbackReply;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.FeedbackInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * The raw type lets mData hold plain Objects, but every element must be a DetailItem, because both
 * getDefItemViewType and convert cast to it.
 */
public final class DetailAdapter extends BaseQuickAdapter {
    /**
     * Starts from an empty, mutable list so that rows can be set or appended afterwards.
     */
    public DetailAdapter() {
        super(new ArrayList());
    }

    /**
     * The branch is chosen by the item's runtime class, not by its itemType, so an item's itemType
     * must pick the layout that holds the view ids its branch writes. An item of any other
     * DetailItem class binds nothing and leaves the recycled views as they were.
     */
    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        DetailItem item = (DetailItem) obj;
        if (item instanceof FeedbackHeader) {
            FeedbackInfo feedbackInfo = ((FeedbackHeader) item).data;
            BaseViewHolder contentHolder = holder.setText(R.id.feedback_detail_content, feedbackInfo.content);
            // Feedback types are 1-based indexes into use_feed_items.
            int typeIndex = feedbackInfo.type - 1;
            String[] stringArray = mContext.getResources().getStringArray(R.array.use_feed_items);
            String typeName;
            // Both ends are guarded: type 1 reads element 0, while type 0, a negative type or a
            // type past the array's length shows an empty label instead of throwing.
            if (stringArray.length > typeIndex && typeIndex >= 0) {
                typeName = stringArray[typeIndex];
            } else {
                typeName = "";
            }
            BaseViewHolder typeHolder = contentHolder.setText(R.id.feedback_detail_type, typeName);
            // Times arrive in seconds and Date takes milliseconds. The cast comes before the
            // multiply, so 3,000,000 seconds gives 3,000,000,000 ms, past the int maximum of
            // 2,147,483,647, without wrapping. The pattern comes from a string resource and is
            // formatted in the device's default locale.
            long timeMillis = ((long) feedbackInfo.time) * 1000;
            String format = mContext.getString(R.string.datetime_format_seconds);
            BaseViewHolder timeHolder = typeHolder.setText(R.id.feedback_detail_time,
                    new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis)));
            List images = feedbackInfo.images;
            // The image group is visible only when the list has images and is GONE otherwise, so
            // it takes no space. The four slot click listeners are registered either way, and the
            // child click listener receives the clicked slot's view id.
            timeHolder.setGone(R.id.feedback_detail_image_group, !images.isEmpty())
                    .addOnClickListener(R.id.feedback_detail_image_1)
                    .addOnClickListener(R.id.feedback_detail_image_2)
                    .addOnClickListener(R.id.feedback_detail_image_3)
                    .addOnClickListener(R.id.feedback_detail_image_4);
            if (!images.isEmpty()) {
                // All four slots are visited so a recycled row keeps no image from an earlier
                // binding. With two images, slots 1 and 2 load URLs 0 and 1, and slots 3 and 4 are
                // hidden. Images past the fourth are never shown.
                for (int i = 0; i < 4; i++) {
                    ImageView imageView;
                    if (i == 0) {
                        imageView = holder.getView(R.id.feedback_detail_image_1);
                    } else if (i == 1) {
                        imageView = holder.getView(R.id.feedback_detail_image_2);
                    } else if (i == 2) {
                        imageView = holder.getView(R.id.feedback_detail_image_3);
                    } else if (i == 3) {
                        imageView = holder.getView(R.id.feedback_detail_image_4);
                    } else {
                        throw new IllegalArgumentException("没有更多图片了");
                    }
                    if (i < images.size()) {
                        imageView.setVisibility(0);
                        ((RequestBuilder) Glide.with(mContext).load((String) images.get(i))
                                .placeholder(R.drawable.placeholder_gray)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                    } else {
                        // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                        imageView.setVisibility(4);
                    }
                }
            }
        } else if (item instanceof FeedbackContent) {
            // Binds a ReplyInfo into the reply layout's ids, with the same timestamp and four-slot
            // image handling as the header but with no type label.
            ReplyInfo replyInfo = ((FeedbackContent) item).data;
            BaseViewHolder contentHolder = holder.setText(R.id.feedback_reply_content, (String) replyInfo.content);
            long timeMillis = ((long) replyInfo.time) * 1000;
            String format = mContext.getString(R.string.datetime_format_seconds);
            contentHolder.setText(R.id.feedback_reply_time,
                            new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis)))
                    .setGone(R.id.feedback_reply_image_group, !((List) replyInfo.images).isEmpty())
                    .addOnClickListener(R.id.feedback_reply_image_1)
                    .addOnClickListener(R.id.feedback_reply_image_2)
                    .addOnClickListener(R.id.feedback_reply_image_3)
                    .addOnClickListener(R.id.feedback_reply_image_4);
            if (!((List) replyInfo.images).isEmpty()) {
                for (int i = 0; i < 4; i++) {
                    ImageView imageView;
                    if (i == 0) {
                        imageView = holder.getView(R.id.feedback_reply_image_1);
                    } else if (i == 1) {
                        imageView = holder.getView(R.id.feedback_reply_image_2);
                    } else if (i == 2) {
                        imageView = holder.getView(R.id.feedback_reply_image_3);
                    } else if (i == 3) {
                        imageView = holder.getView(R.id.feedback_reply_image_4);
                    } else {
                        throw new IllegalArgumentException("没有更多图片了");
                    }
                    if (i < ((List) replyInfo.images).size()) {
                        imageView.setVisibility(0);
                        ((RequestBuilder) Glide.with(mContext).load((String) ((List) replyInfo.images).get(i))
                                .placeholder(R.drawable.placeholder_gray)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                    } else {
                        imageView.setVisibility(4);
                    }
                }
            }
        } else if (item instanceof FeedbackReply) {
            // Binds a FeedbackInfo much like the header, but also fills the nick and avatar and
            // shows no type label.
            FeedbackInfo feedbackInfo = ((FeedbackReply) item).data;
            BaseViewHolder contentHolder = holder.setText(R.id.feedback_reply_user_content, feedbackInfo.content)
                    .setText(R.id.feedback_reply_user_nick, feedbackInfo.nick);
            long timeMillis = ((long) feedbackInfo.time) * 1000;
            String format = mContext.getString(R.string.datetime_format_seconds);
            BaseViewHolder timeHolder = contentHolder.setText(R.id.feedback_reply_user_time,
                    new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis)));
            List images = feedbackInfo.images;
            // Besides the image group, this step loads the avatar, which shows img_user both while
            // loading and when the load fails.
            timeHolder.setGone(R.id.feedback_reply_user_image_group, !images.isEmpty())
                    .addOnClickListener(R.id.feedback_reply_user_image_1)
                    .addOnClickListener(R.id.feedback_reply_user_image_2)
                    .addOnClickListener(R.id.feedback_reply_user_image_3)
                    .addOnClickListener(R.id.feedback_reply_user_image_4);
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView).load(feedbackInfo.avatar).error(R.drawable.img_user))
                    .placeholder(R.drawable.img_user)).transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) holder.getView(R.id.feedback_reply_user_avatar));
            if (!images.isEmpty()) {
                for (int i = 0; i < 4; i++) {
                    ImageView imageView;
                    if (i == 0) {
                        imageView = holder.getView(R.id.feedback_reply_user_image_1);
                    } else if (i == 1) {
                        imageView = holder.getView(R.id.feedback_reply_user_image_2);
                    } else if (i == 2) {
                        imageView = holder.getView(R.id.feedback_reply_user_image_3);
                    } else if (i == 3) {
                        imageView = holder.getView(R.id.feedback_reply_user_image_4);
                    } else {
                        throw new IllegalArgumentException("没有更多图片了");
                    }
                    if (i < images.size()) {
                        imageView.setVisibility(0);
                        ((RequestBuilder) Glide.with(mContext).load((String) images.get(i))
                                .placeholder(R.drawable.placeholder_gray)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                    } else {
                        imageView.setVisibility(4);
                    }
                }
            }
        }
    }

    @Override
    public final int getDefItemViewType(int position) {
        // The type is read straight from the item, so a value other than 1, 2 or 3 fails later,
        // when the holder is created.
        return ((DetailItem) mData.get(position)).itemType;
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 uses the header layout, 2 the reply layout and 3 the user reply layout; each must
        // carry the view ids that its convert branch looks up.
        if (viewType == 1) {
            return createBaseViewHolder(viewGroup, R.layout.item_feed_detail_header);
        }
        if (viewType == 2) {
            return createBaseViewHolder(viewGroup, R.layout.item_feed_detail_reply);
        }
        if (viewType == 3) {
            return createBaseViewHolder(viewGroup, R.layout.item_feed_detail_user_reply);
        }
        throw new IllegalArgumentException("No such viewType of " + viewType + ", Cannot create ViewHolder.");
    }
}
