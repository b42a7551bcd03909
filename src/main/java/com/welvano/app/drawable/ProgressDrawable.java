/*
 * Draws a bar gauge into its bounds with one shared paint and a reused RectF. The outlined body
 * stops a quarter of the height short of the right edge, a filled cap sits in that quarter, and an
 * inner fill is drawn whose width scales with percent out of 100, which starts at 100.
 */
package com.welvano.app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDrawable extends Drawable {
   public float percent = 100.0F;
   public final Paint paint;
   public final RectF rect;

   public ProgressDrawable() {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.paint = new Paint(1);
      this.rect = new RectF();
   }

   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Rect r = this.getBounds();
      Intrinsics.checkNotNullExpressionValue(r, "getBounds(...)");
      int height = r.height();
      // Body outline
      this.rect.set((float)r.left, (float)r.top, (float)(r.right - height / 4), (float)r.bottom);
      this.paint.setStyle(Paint.Style.STROKE);
      canvas.drawRoundRect(this.rect, 2.0F, 2.0F, this.paint);
      // Cap on the right side of the body
      float capLeft = this.rect.right;
      float capTop = this.rect.top;
      float quarterHeight = (float)height / 4.0F;
      // In that example the cap spans x 95 to 100 and y 5 to 15, the middle half of the height.
      this.rect.set(capLeft, capTop + quarterHeight, quarterHeight + capLeft, (float)(height * 3) / 4.0F + capTop);
      this.paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(this.rect, 2.0F, 2.0F, this.paint);
      // Fill proportional to percent
      int maxProgressWidth = r.width() - height / 4;
      // One dp in px serves as the fill's inset from the body outline.
      float padding = Resources.getSystem().getDisplayMetrics().density;
      // At density 2 and percent 50, (95 - 2) * 50 / 100 = 46.5, so the fill spans x 2 to 46.5.
      float progressWidth = (maxProgressWidth - padding) * this.percent / 100.0F;
      this.rect.set((float)r.left + padding, (float)r.top + padding, (float)r.left + progressWidth, (float)r.bottom - padding);
      this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
      canvas.drawRoundRect(this.rect, 2.0F, 0.0F, this.paint);
   }

   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      this.paint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }
}
