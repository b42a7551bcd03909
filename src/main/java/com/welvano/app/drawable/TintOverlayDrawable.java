/*
 * Fills its whole bounds with one fixed colour parsed from a hex string, using a new Paint built
 * on each draw call. getOpacity reports -3, PixelFormat.TRANSLUCENT, and setAlpha and
 * setColorFilter each end by requesting a redraw through invalidateSelf.
 */
package com.welvano.app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public abstract class TintOverlayDrawable extends Drawable {
   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Rect bounds = this.getBounds();
      Paint paint = new Paint();
      paint.setColor(Color.parseColor("#4d52B9FF"));
      canvas.drawRect(bounds, paint);
   }

   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      Paint paint = new Paint();
      paint.setColor(Color.parseColor("#4d52B9FF"));
      paint.setAlpha(alpha);
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      Paint paint = new Paint();
      paint.setColor(Color.parseColor("#4d52B9FF"));
      paint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }
}
