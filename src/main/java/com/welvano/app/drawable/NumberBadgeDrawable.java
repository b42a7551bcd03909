/*
 * Draws an optional icon inset by the BadgeDrawable padding, then the int number centred in the
 * bounds with the paint that the subclass supplies. draw casts this to BadgeDrawable for the icon
 * and padding, so other subclasses fail there. A lazily made Rect is reused across draws for
 * measuring the text. Alpha and colour filter go to that paint and trigger a redraw.
 */
package com.welvano.app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.framework.common.ui.reader_group.drawable.BadgeDrawable;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Lazy;
import kotlin.LazyKt;
import app.book.db.ScreenUtils;

public abstract class NumberBadgeDrawable extends Drawable {
   public int number;
   /**
    * Made on the first draw and reused afterwards, so later draws allocate no Rect.
    */
   public final Lazy boundsRect = LazyKt.lazy(() -> new Rect());

   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      BadgeDrawable badge = (BadgeDrawable)this;
      Drawable icon = badge.icon;
      if (icon != null) {
         int padding = badge.padding;
         icon.setBounds(badge.getBounds().left + padding, badge.getBounds().top + padding, badge.getBounds().right - padding, badge.getBounds().bottom - padding);
      }

      if (icon != null) {
         icon.draw(canvas);
      }

      Paint paint = this.getPaint();
      String numberStr = String.valueOf(this.number);
      int length = String.valueOf(this.number).length();
      Lazy boundsRect = this.boundsRect;
      paint.getTextBounds(numberStr, 0, length, (Rect)boundsRect.getValue());
      // Use the measured advance as the text width
      float measuredWidth = this.getPaint().measureText(String.valueOf(this.number));
      ((Rect)boundsRect.getValue()).set(0, 0, (int)measuredWidth, ((Rect)boundsRect.getValue()).height());
      // Width comes from measureText and height from getTextBounds; for 40x40 bounds and text 20
      // wide and 14 tall, left = 10 and top = 13.
      float left = (float)(this.getBounds().width() - ((Rect)boundsRect.getValue()).width()) / 2.0F;
      float top = (float)(this.getBounds().height() - ((Rect)boundsRect.getValue()).height()) / 2.0F;
      // With top 13 and 0.5 dp = 1.5 px at density 3, the baseline sits 14.5 px above the bottom.
      float bottom = ScreenUtils.dpToPx(0.5F) + top;
      // drawText takes a baseline, so y is measured up from the bottom by top plus the
      // ScreenUtils.dpToPx(0.5F) offset.
      canvas.drawText(String.valueOf(this.number), (float)this.getBounds().left + left, (float)this.getBounds().bottom - bottom, this.getPaint());
   }

   public abstract Paint getPaint();

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT.
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      this.getPaint().setAlpha(alpha);
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      this.getPaint().setColorFilter(colorFilter);
      this.invalidateSelf();
   }
}
