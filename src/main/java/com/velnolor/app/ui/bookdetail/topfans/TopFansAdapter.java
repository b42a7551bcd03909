/*
 * Binds fan ranking rows for a list adapter: the avatar, the nickname, a rank shown either as a
 * badge or as a number, and an optional membership level icon. The content and visibility of each
 * view are set on every bind, since rows are recycled.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import android.widget.ImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.BookReward;

public final class TopFansAdapter extends BaseQuickAdapter {
    public TopFansAdapter() {
        super(R.layout.item_fan_ranks);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        BookReward bookReward = (BookReward) o;
        Glide.with(this.mContext).load(bookReward.avatar).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into((ImageView) baseViewHolder.getView(R.id.fan_user_head));
        baseViewHolder.setText(R.id.fan_user_name, bookReward.nickName);
        int i = bookReward.rank;
        baseViewHolder.setVisible(R.id.fan_user_rank, i < 4);
        baseViewHolder.setVisible(R.id.fan_user_rank_num, i > 3);
        // The top three get a badge, the rest a two-digit number
        if (i < 4) {
            baseViewHolder.setVisible(R.id.fan_user_avatar, true);
            baseViewHolder.setVisible(R.id.fan_user_rank_num, false);
            baseViewHolder.setVisible(R.id.fan_user_rank, true);
            // Ranks 1 and 2 get their own frame and icon. Every other rank below 4, including 0 or
            // a negative rank, falls to the third-place images.
            baseViewHolder.setImageResource(R.id.fan_user_avatar, i != 1 ? i != 2 ? R.drawable.head_fan_rank_three : R.drawable.head_fan_rank_two : R.drawable.head_fan_rank_one);
            baseViewHolder.setImageResource(R.id.fan_user_rank, i != 1 ? i != 2 ? R.drawable.icon_fan_rank_three : R.drawable.icon_fan_rank_two : R.drawable.icon_fan_rank_one);
        } else {
            baseViewHolder.setVisible(R.id.fan_user_avatar, false);
            baseViewHolder.setVisible(R.id.fan_user_rank_num, true);
            baseViewHolder.setVisible(R.id.fan_user_rank, false);
            // The number is zero-padded to two digits, so rank 7 reads "07" and rank 12 reads
            // "12"; a three-digit rank prints in full, as "105".
            baseViewHolder.setText(R.id.fan_user_rank_num, WelvaNoHelpers.formatString(new Object[]{Integer.valueOf(i)}, 1, "%02d", "format(...)"));
        }
        // Only userType 3 can show a level icon: vipLevel 2 picks the monthly icon, 4 picks the
        // inactive VIP icon, and any other level hides it.
        if (bookReward.userType == 3) {
            int i2 = bookReward.vipLevel;
            if (i2 == 2) {
                baseViewHolder.setVisible(R.id.fan_user_level, true).setImageResource(R.id.fan_user_level, R.drawable.icon_user_level_month);
                // Each branch returns so the hide at the end of the method does not undo the icon
                // just shown.
                return;
            } else if (i2 != 4) {
                baseViewHolder.setVisible(R.id.fan_user_level, false);
                return;
            } else {
                baseViewHolder.setVisible(R.id.fan_user_level, true).setImageResource(R.id.fan_user_level, R.drawable.ic_vip_inactive);
                return;
            }
        }
        baseViewHolder.setVisible(R.id.fan_user_level, false);
    }
}
