/*
 * getNotifier casts the value of a Lazy built from a NotifierViewFactory over the context, so the
 * view is made on first call.
 */
package com.velnolor.app.widgets.swipedismiss;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotifierHolder {
   public ViewGroup container;
   public final Lazy lazyNotifier;

   public NotifierHolder(Context context) {
      this.lazyNotifier = LazyKt.lazy(new NotifierViewFactory(context));
   }

   public final NotifierView getNotifier() {
      return (NotifierView)this.lazyNotifier.getValue();
   }
}
