/*
 * Epoxy model for one fan row, bound through a FanUserBinding. bind fills the avatar, nickname,
 * rank display and level icon from the bookReward field, which the controller sets before adding
 * the model. If that field is still null, bind throws a NullPointerException at its first read.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.FanUserBinding;

import java.util.Arrays;

import app.model.BookReward;

import androidx.viewbinding.ViewBinding;

public abstract class TopFansItemModel extends ViewBindingEpoxyModelWithHolder {
    /**
     * Set by the controller before add(), and read only through getBookReward during bind.
     */
    public BookReward bookReward;

    @Override
    public final void bind(ViewBinding binding) {
        FanUserBinding fanUserBinding = (FanUserBinding) binding;
        // img_user serves both as the placeholder while the avatar loads and as the image shown on
        // failure.
        Glide.with(fanUserBinding.fanUserHead).load(getBookReward().avatar).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into(fanUserBinding.fanUserHead);
        fanUserBinding.fanUserName.setText(getBookReward().nickName);
        AppCompatImageView appCompatImageView = fanUserBinding.fanUserAvatar;
        // Hidden rank views still keep their space in the row.
        appCompatImageView.setVisibility(getBookReward().rank > 3 ? View.INVISIBLE : View.VISIBLE);
        appCompatImageView = fanUserBinding.fanUserRank;
        // The badge views and the number view use opposite tests, rank > 3 and rank < 4, so for
        // any integer rank exactly one of the two displays is visible.
        appCompatImageView.setVisibility(getBookReward().rank > 3 ? View.INVISIBLE : View.VISIBLE);
        AppCompatTextView rankNumView = fanUserBinding.fanUserRankNum;
        rankNumView.setVisibility(getBookReward().rank < 4 ? View.INVISIBLE : View.VISIBLE);
        AppCompatImageView fanUserAvatar;
        int i;
        int i2;
        int i3;
        if (getBookReward().rank < 4) {
            fanUserAvatar = fanUserBinding.fanUserAvatar;
            i = getBookReward().rank;
            // Ranks 1 and 2 pick their own frames. Any other rank in this branch, including 0 or a
            // negative value, gets the third-place images.
            i2 = i != 1 ? i != 2 ? R.drawable.head_fan_rank_three : R.drawable.head_fan_rank_two : R.drawable.head_fan_rank_one;
            fanUserAvatar.setImageResource(i2);
            fanUserAvatar = fanUserBinding.fanUserRank;
            i3 = getBookReward().rank;
            i2 = i3 != 1 ? i3 != 2 ? R.drawable.icon_fan_rank_three : R.drawable.icon_fan_rank_two : R.drawable.icon_fan_rank_one;
            fanUserAvatar.setImageResource(i2);
        } else {
            AppCompatTextView appCompatTextView = fanUserBinding.fanUserRankNum;
            i3 = getBookReward().rank;
            // For example, rank 4 becomes "04" and rank 15 stays "15".
            String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
            appCompatTextView.setText(format);
        }
        i3 = getBookReward().userType;
        AppCompatImageView appCompatImageView2 = fanUserBinding.fanUserLevel;
        // GONE, so the level icon takes no space unless userType is 3 and vipLevel is 2 or 4.
        if (i3 == 3) {
            i3 = getBookReward().vipLevel;
            // vipLevel 2 shows the monthly icon and 4 shows the inactive VIP icon; any other level
            // hides it.
            if (i3 != 2) {
                if (i3 != 4) {
                    appCompatImageView2.setVisibility(View.GONE);
                } else {
                    appCompatImageView2.setVisibility(View.VISIBLE);
                    appCompatImageView2.setImageResource(R.drawable.ic_vip_inactive);
                }
            } else {
                appCompatImageView2.setVisibility(View.VISIBLE);
                appCompatImageView2.setImageResource(R.drawable.icon_user_level_month);
            }
        } else {
            appCompatImageView2.setVisibility(View.GONE);
        }
    }

    public final BookReward getBookReward() {
        return this.bookReward;
    }
}
