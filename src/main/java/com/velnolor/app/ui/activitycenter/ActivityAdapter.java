/*
 * Binds each ActAll item to an item_activity row of a BaseQuickAdapter list. For each row it
 * formats the expiry time as a localized date and picks the expired or ongoing label and badges
 * from eventStatus. It then loads the cover image with Glide, with a crossfade and a gray
 * placeholder, and turns the image grayscale when the status is 2.
 */
package com.velnolor.app.ui.activitycenter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import group.deny.velnolor.injection.AppInjection;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.model.ActAll;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ActivityAdapter extends BaseQuickAdapter {

  public ActivityAdapter() {
    super(R.layout.item_activity);
  }

  @Override public final void convert(BaseViewHolder helper, Object value) {
    ActAll item = (ActAll) value;
    Context context = helper.itemView.getContext();
    // expiryTime is treated as seconds, and the long literal keeps the product in long arithmetic,
    // so 1000000 seconds becomes 1000000000 milliseconds without int overflow.
    long date = item.expiryTime * 1000L;
    DateFormat format =
        new SimpleDateFormat(context.getString(R.string.date_format), AppInjection.currentLocale);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(date);
    String dateFormat = format.format(calendar.getTime());
    // Status 2 selects the expired text, and any other value gets the ongoing text. The expired
    // and ongoing views are toggled separately by status 2 and status 1.
    helper.setText(R.id.item_actcenter_time, context.getString(
        item.eventStatus == 2 ? R.string.actcenter_expired_time
                         : R.string.actcenter_ongoing_time, dateFormat))
        .setText(R.id.item_actcenter_title, item.eventName)
        .setGone(R.id.item_actcenter_expired, item.eventStatus == 2)
        .setGone(R.id.item_actcenter_ongoing, item.eventStatus == 1);
    String cover = item.image;
    // Both branches build the same request, and the expired branch adds only the grayscale
    // transform.
    if (item.eventStatus == 2) {
      // Expired activities are shown in grayscale
      ((RequestBuilder) ((RequestBuilder) Glide.with(helper.itemView)
          .load(cover)
          .placeholder(R.drawable.placeholder_gray))
          .transition(DrawableTransitionOptions.withCrossFade())
          .transform(new GrayscaleTransformation()))
          .into((ImageView) helper.getView(R.id.item_actcenter_image));
    } else {
      ((RequestBuilder) Glide.with(helper.itemView)
          .load(cover)
          .placeholder(R.drawable.placeholder_gray))
          .transition(DrawableTransitionOptions.withCrossFade())
          .into((ImageView) helper.getView(R.id.item_actcenter_image));
    }
  }
}
