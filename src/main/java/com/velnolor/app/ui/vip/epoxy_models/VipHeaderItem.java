/*
 * Epoxy model for the VIP header. bind draws the owner's avatar with Glide and sets the nickname.
 * For a non-zero vipLevel it shows the expiry time and a level flag; otherwise it hides the flag
 * and shows a fallback text. owner must be set before bind, because getOwner throws
 * UninitializedPropertyAccessException while it is null.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.HeaderUserBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import image.ImageOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.UninitializedPropertyAccessException;

import app.model.UserInfo;

@SuppressLint({"NonConstantResourceId"})
public abstract class VipHeaderItem extends ViewBindingEpoxyModelWithHolder<HeaderUserBinding> {
    // Public and nullable, but read through getOwner, so an unset owner fails with an exception
    // that names the field.
    public UserInfo owner;

    @Override
    public void bind(HeaderUserBinding binding) {
        CircleImageView headerImg = binding.avatar;

        // The placeholder and the error image are both img_user. The image is cropped to a circle,
        // and ImageOptions.FLAG_OPTION is set to true on the request.
        Glide.with(headerImg).load(getOwner().avatar).apply(((RequestOptions) ((RequestOptions) ((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user))

                .circleCrop()).set(ImageOptions.FLAG_OPTION, Boolean.TRUE)).into(headerImg);

        UserInfo accountInfo = getOwner();
        binding.nick.setText(accountInfo.nick);
        int vipStatus = getOwner().vipLevel;
        TextView vipExpire = binding.vipExpire;
        TextView vipFlag = binding.vipFlag;
        if (vipStatus != 0) {
            // vipExpiry is treated as seconds. Multiplying by the long 1000L gives milliseconds in
            // long arithmetic; for example, 90 becomes 90000.
            long vipTime = getOwner().vipExpiry * 1000L;
            String format = binding.vipExpire.getContext().getString(R.string.datetime_format_minute);
            SimpleDateFormat parseDate = new SimpleDateFormat(format, Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(vipTime);
            String datetime = parseDate.format(calendar.getTime());
            vipExpire.setText(binding.vipExpire.getContext().getString(R.string.actcenter_ongoing_time, datetime));
            vipFlag.setVisibility(View.VISIBLE);
            // Level 1 gets the common title; every other non-zero level gets the pre title.
            if (getOwner().vipLevel == 1) {
                vipFlag.setText(vipFlag.getContext().getString(R.string.mine_vip_title_common));
            } else {
                vipFlag.setText(vipFlag.getContext().getString(R.string.mine_vip_title_pre));
            }
        } else {
            vipFlag.setVisibility(View.GONE);
            vipExpire.setText(binding.vipExpire.getContext().getString(R.string.mine_vip_equity_one));
        }
    }

    public final UserInfo getOwner() {
        UserInfo owner = this.owner;
        if (owner != null) {
            return owner;
        } else {
            throw new UninitializedPropertyAccessException("owner");
        }
    }

}
