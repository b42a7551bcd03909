/*
 * Handles taps on the buttons of the share dialog fragment, and the actionId given at construction
 * decides what happens. Action 0 shares a link through the Facebook share dialog when the
 * fragment's lazy shareUrl is non-empty. Otherwise it loads imageUrl with Glide into a
 * ShareBitmapTarget, and when neither value is set it falls back to a link share. Action 1 passes
 * the title, description, image and URL to AppUtils.shareContent. Every branch reports the click
 * to Sensors Data analytics before it returns.
 */
package com.velnolor.app.ui.share;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.share.model.ShareLinkContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.util.AppUtils;

import kotlin.Lazy;


public final class ShareDialogClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; onClick branches on this value alone.
    */
   public final int actionId;
   public final ShareDialogFragment fragment;

   public ShareDialogClickListener(ShareDialogFragment fragment, int actionId) {
      super();
      this.fragment = fragment;
      this.actionId = actionId;
   }

   @Override
   public final void onClick(View view) {
      ShareDialogFragment fragment = this.fragment;
      // 0: share the link or the image, 1: share through the app's own share helper, other: close
      switch(this.actionId) {
      case 0: {
         Lazy shareUrl = fragment.shareUrl;
         String url = (String) shareUrl.getValue();
         Lazy title = fragment.title;
         // An empty string counts as no URL, so it falls through to the image branch just as null
         // does.
         if (url != null && url.length() != 0) {
            // The fragment is dismissed first, and the share dialog is still built with the
            // fragment as its host.
            fragment.dismiss();
            String titleValue = (String) title.getValue();
            String urlValue = (String) shareUrl.getValue();
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.setQuote(titleValue);
            builder.setContentUrl(Uri.parse(urlValue));
            ShareLinkContent content = builder.build();
            new com.facebook.share.widget.ShareDialog(fragment).show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
            Uri uri = Uri.parse((String) shareUrl.getValue());
            if (String.valueOf(uri.getPath()).equals("//v1/h5/enjoy/novelcat_share_write.html")) {
               uri.getQueryParameter("author_user_id");
            }
         } else {
            Lazy imageUrl = fragment.imageUrl;
            String image = (String) imageUrl.getValue();
            if (image != null && image.length() != 0) {
               // no link to share: load the image and share it as a photo
               String imageValue = (String) imageUrl.getValue();
               ((LoadingDialog) fragment.loadingDialog.getValue()).show();
               RequestBuilder request = Glide.with(fragment.requireContext()).asBitmap().load(imageValue);
               request.into(new ShareBitmapTarget(fragment));
            } else {
               fragment.dismiss();
               String titleValue = (String) title.getValue();
               String urlValue = (String) shareUrl.getValue();
               // In this branch shareUrl is null or empty, and a null is replaced with an empty
               // string before it reaches Uri.parse.
               String link = urlValue == null ? "" : urlValue;
               ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
               builder.setQuote(titleValue);
               builder.setContentUrl(Uri.parse(link));
               ShareLinkContent content = builder.build();
               new com.facebook.share.widget.ShareDialog(fragment).show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
            }
         }
         // Each case calls trackViewOnClick and returns on its own, because no shared code follows
         // the switch.
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
      case 1: {
         fragment.dismiss();
         Context context = fragment.requireContext();
         String title = (String) fragment.title.getValue();
         // No emptiness checks are done here, so each lazy value, null included, is passed to
         // AppUtils.shareContent unchanged.
         AppUtils.shareContent(context, title, (String) fragment.description.getValue(),
               (String) fragment.imageUrl.getValue(), (String) fragment.shareUrl.getValue());
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
      default: {
         // Any actionId other than 0 or 1 only closes the fragment.
         fragment.dismiss();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
      }
   }
}
