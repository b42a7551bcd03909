/*
 * Routes clicks on a DetailCommentItem to the item's optional listener, passing the clicked view,
 * the item's comment and its index. Every type value takes the same path. After the listener is
 * invoked, the click is reported to the analytics auto-track helper.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import listener.BannerVisibleListener;

public final class DetailCommentItemClickListener implements View.OnClickListener {
   /**
    * Stored and switched on, but each case does the same work.
    */
   public final int type;
   public final DetailCommentItem item;

   public DetailCommentItemClickListener(int type, DetailCommentItem item) {
      this.type = type;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      DetailCommentItem item = this.item;
      switch (type) {
         case 0: {
            // Listener, comment and index are all read at click time, so the call reflects the
            // item's current state; a null listener is skipped.
            BannerVisibleListener listener = item.getListener();
            if (listener != null) {
               listener.invoke(view, item.getComment(), item.getIndex());
            }
            // The click is reported even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }
         default: {
            BannerVisibleListener listener = item.getListener();
            if (listener != null) {
               listener.invoke(view, item.getComment(), item.getIndex());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }
      }
   }
}
