/*
 * Draws a fixed two-line grey notice, title then message, each centred across the bounds width.
 * Both text extents are measured once in the constructor with an anti-aliased 14 dp paint. draw
 * and getIntrinsicHeight reuse those measurements, with a 20 px gap between the lines. Alpha and
 * colour filter go to the shared paint and request a redraw.
 */
package com.welvano.app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;
import app.book.db.ScreenUtils;


public final class RestrictedChapterDrawable extends Drawable {
   public final String messageText;
   public final Rect messageBounds;
   public final TextPaint textPaint;
   public final Rect titleBounds;
   public final String titleText;

   public RestrictedChapterDrawable() {
      this.titleText = "Sorry, this chapter has been restricted";
      this.messageText = "due to its illegal content.";
      this.titleBounds = new Rect();
      this.messageBounds = new Rect();
      TextPaint paint = new TextPaint(1);
      paint.setColor(Color.parseColor("#888888"));
      paint.setTextSize(ScreenUtils.dpToPx(14.0F));
      paint.setLinearText(true);
      // Measured only here, so the stored bounds reflect the paint's size at construction.
      paint.getTextBounds("Sorry, this chapter has been restricted", 0, "Sorry, this chapter has been restricted".length(), this.titleBounds);
      paint.getTextBounds("due to its illegal content.", 0, "due to its illegal content.".length(), this.messageBounds);
      this.textPaint = paint;
   }

   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // For a width of 1000 and a title 600 wide, x = (1000 - 600) / 2 = 200.
      float xOffsetTitle = ((float)this.getBounds().width() - (float)this.titleBounds.width()) / (float)2;
      // titleBounds.top is negative, the ascent above the baseline; with top -30 the baseline
      // lands 30 px below bounds.top, so the glyph tops meet the top edge.
      float yOffsetTitle = (float)(this.getBounds().top - this.titleBounds.top);
      canvas.drawText(this.titleText, xOffsetTitle, yOffsetTitle, this.textPaint);
      float xOffsetMessage = ((float)this.getBounds().width() - (float)this.messageBounds.width()) / (float)2;
      // Title height plus a fixed 20 px gap, then the message's own height above its baseline.
      float yOffsetMessage = (float)(this.titleBounds.height() + this.getBounds().top + 20 - this.messageBounds.top);
      canvas.drawText(this.messageText, xOffsetMessage, yOffsetMessage, this.textPaint);
   }

   @Override
   public final int getIntrinsicHeight() {
      // Matches the layout in draw: both line heights plus the 20 px gap, e.g. 40 + 38 + 20 = 98.
      return this.messageBounds.height() + this.titleBounds.height() + 20;
   }

   @Override
   public final int getIntrinsicWidth() {
      // Reports the current bounds width, which is 0 before setBounds is called.
      return this.getBounds().width();
   }

   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      this.textPaint.setAlpha(alpha);
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      this.textPaint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }
}
