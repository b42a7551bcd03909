/*
 * Base draw for OverlayDrawable, to which it casts itself: it fills the bounds with the subclass's
 * paint as a square-cornered rect, then stretches the optional overlay drawable to the same bounds
 * and draws it on top.
 */
package com.welvano.app.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.framework.common.ui.reader_group.drawable.OverlayDrawable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundWrapperDrawable extends Drawable {
   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // A subclass other than OverlayDrawable fails here with a ClassCastException.
      OverlayDrawable overlayDrawable = (OverlayDrawable)this;
      Rect r = overlayDrawable.getBounds();
      Intrinsics.checkNotNullExpressionValue(r, "getBounds(...)");
      canvas.drawRoundRect(new RectF(r), 0.0F, 0.0F, overlayDrawable.paint);
      Drawable overlay = overlayDrawable.drawable;
      if (overlay != null) {
         overlay.setBounds(overlayDrawable.getBounds().left, overlayDrawable.getBounds().top, overlayDrawable.getBounds().right, overlayDrawable.getBounds().bottom);
      }

      if (overlay != null) {
         overlay.draw(canvas);
      }

   }
}
