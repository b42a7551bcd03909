/*
 * Routes clicks on a DetailCommentAddItem to one of its two optional callbacks, picked by the int
 * type fixed in the constructor. After the callback runs, the click is reported to the analytics
 * auto-track helper.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

public final class DetailCommentAddItemClickListener implements View.OnClickListener {
   /**
    * 0 selects the item's listener; any other value selects its comment listener.
    */
   public final int type;
   public final DetailCommentAddItem item;

   public DetailCommentAddItemClickListener(int type, DetailCommentAddItem item) {
      this.type = type;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      DetailCommentAddItem item = this.item;
      // A callback is read from the item at click time, so one set after this listener was created
      // is still used, and a null callback is skipped.
      switch (type) {
         case 0: {
            Function0 listener = item.getListener();
            if (listener != null) {
               listener.invoke();
            }
            // The click is reported whether or not a callback was set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }
         default: {
            Function0 commentlistener = item.getCommentlistener();
            if (commentlistener != null) {
               commentlistener.invoke();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }
      }
   }
}
