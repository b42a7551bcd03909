/*
 * Binds each Comment to a row of the item_book_detail_comment layout. It shows the avatar through
 * Glide with the default user image as placeholder and on error, the like count and icon, and the
 * name or a default name. It also fills the relative time, pinned tag, HTML content, author badge,
 * VIP badges and the first reply. Taps on the like count and the more button are registered as
 * child clicks, so whoever owns the adapter handles them.
 */
package com.velnolor.app.ui.comment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import group.deny.app.util.AppUtils;

import java.util.List;


import comment.Comment;

import app.book.db.ScreenUtils;

public final class CommentListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    /**
     * One layout serves every row; convert fills it again for each item as rows are reused.
     */
    public CommentListAdapter() {
        super(R.layout.item_book_detail_comment);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Comment item) {
        Comment comment = item;
        BaseViewHolder helper = baseViewHolder;
        boolean hasReply = true;
        Context context = helper.itemView.getContext();
        // The row's layout also holds the book page's comment views (its first half): this list shows its own half.
        helper.setGone(R.id.detail_comment, false).setGone(R.id.list_comment, true);
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.comment_item_avatar);
        Glide.with(imageView.getContext()).load(comment.avatar).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into(imageView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) helper.getView(R.id.comment_item_like_num);
        // a liked comment always shows at least one vote
        int likeCount = comment.isVoted() ? comment.getVoteCount() < 1 ? 1 : comment.getVoteCount() : comment.getVoteCount();
        Drawable drawable = ContextCompat.getDrawable(this.mContext, comment.isVoted() ? R.drawable.ic_comment_liked : R.drawable.ic_comment_unlike);
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds as given, so they are set to the
            // drawable's minimum size; without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        appCompatTextView.setCompoundDrawables(drawable, null, null, null);
        // No gap is left beside the icon when the count text is empty; e.g. a count of 3 gets 2dp
        // of padding.
        appCompatTextView.setCompoundDrawablePadding(likeCount <= 0 ? 0 : (int) ScreenUtils.dpToPx(2.0f));
        // Either flag selects the view, so a comment marked liked but not voted still shows as
        // selected.
        appCompatTextView.setSelected(comment.isVoted() || comment.getLiked());
        // A blank or whitespace-only name falls back to the default user name string.
        BaseViewHolder text = helper.setText(R.id.comment_item_name, !kotlin.text.StringsKt.isBlank(comment.userName) ? comment.userName : this.mContext.getString(R.string.app_default_user_name));
        // createTime is in seconds; multiplying by the long 1000L gives milliseconds without int
        // overflow.
        text.setText(
                R.id.comment_item_time,
                AppUtils.getRelativeTime(context, comment.createTime * 1000L)
        )
                .setGone(R.id.comment_item_top_tag, comment.top == 1)
                .addOnClickListener(R.id.comment_item_like_num).addOnClickListener(R.id.comment_more)
                .setText(R.id.comment_item_content, Html.fromHtml(comment.content))
                .setText(R.id.comment_item_like_num, likeCount <= 0 ? "" : String.valueOf(likeCount))
                .setGone(R.id.comment_item_author, comment.isAuthor);
        // VIP badges show only for vipType 3 with vipLevel 2 or 4; e.g. vipType 3 with level 1
        // hides them. The avatar badge is made invisible and keeps its space, while the level icon
        // is removed from layout.
        if (comment.vipType != 3 || !(comment.vipLevel == 2 || comment.vipLevel == 4)) {
            helper.setVisible(R.id.comment_item_avatar_level, false).setGone(R.id.user_level_iv, false);
        } else {
            helper.setVisible(R.id.comment_item_avatar_level, true).setGone(R.id.user_level_iv, true).setImageResource(R.id.comment_item_avatar_level, R.drawable.ic_avatar_vip).setImageResource(R.id.user_level_iv, R.drawable.ic_vip_inactive);
        }
        // Both a null and an empty reply list hide the reply block; otherwise only the first reply
        // is shown.
        List list = comment.replies;
        if (list == null || list.isEmpty()) {
            hasReply = false;
        }
        helper.setGone(R.id.comment_item_replay, hasReply);
        if (hasReply) {
            Comment component = (Comment) list.get(0);
            helper.setText(R.id.comment_item_replay_user_name, this.mContext.getString(R.string.detail_comment_author_reply)).setText(R.id.comment_item_replay_content, component.content).setText(R.id.comment_item_replay_time, AppUtils.getRelativeTime(context, component.createTime * 1000L)).setGone(R.id.comment_item_replay_author_iv, component.isAuthor);
        }
    }
}
