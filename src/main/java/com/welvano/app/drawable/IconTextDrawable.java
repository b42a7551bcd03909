package com.welvano.app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.R;
import com.velnolor.app.ui.reader.ChapterAdDrawable;

import app.book.db.ScreenUtils;

import layout.PageLayout;

/**
 * Only ChapterAdDrawable may extend this, because every method casts this to it. It draws a
 * rounded strip stripHeight tall, then an icon and one line of text on the strip.
 */
public abstract class IconTextDrawable extends Drawable {
   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      ChapterAdDrawable adDrawable = (ChapterAdDrawable)this;
      TextPaint textPaint = adDrawable.textPaint;
      PageLayout layout = adDrawable.layout;
      boolean isNight = layout.config.theme.isDark();
      int colorRes;
      if (isNight) {
         colorRes = R.color.color_reader_ad_night;
      } else {
         colorRes = R.color.color_reader_ad_day;
      }

      textPaint.setColor(ContextCompat.getColor(adDrawable.context, colorRes));
      // The strip is inset by stripInset from both ends of layout.width, whatever getBounds' left
      // and right are. A radius of half its height gives rounded ends.
      adDrawable.bounds.set(adDrawable.stripInset, adDrawable.getBounds().top, (float)layout.width - adDrawable.stripInset, adDrawable.getBounds().top + adDrawable.stripHeight);
      float radius = adDrawable.stripHeight / (float)2;
      canvas.drawRoundRect(adDrawable.bounds, radius, radius, textPaint);
      textPaint.setColor(ContextCompat.getColor(adDrawable.context, R.color.colorAccent));
      // Baseline offset: centres the text's measured height in the strip, then raises it by 1 dp.
      float textTop = (adDrawable.stripHeight - (float)adDrawable.textBounds.height()) / (float)2 - (float)((int)ScreenUtils.dpToPx(1));
      // The vertical inset that leaves the icon iconHeight tall, apart from int truncation.
      float iconTop = (adDrawable.stripHeight - adDrawable.iconHeight) / (float)2;
      // Room left for text after both stripInset insets, both stripPadding gaps, the icon width
      // (iconWidth) and the icon-text gap. For example, 1080 - 80 - 40 - 48 - 8 = 904.
      float useWidth = (float)layout.width - adDrawable.stripInset * (float)2 - (float)adDrawable.stripPadding * (float)2 - adDrawable.iconWidth - (float)adDrawable.iconTextGap;
      // The branch is chosen by the measured bounds of the full, untruncated text.
      if ((float)adDrawable.textBounds.width() > useWidth) {
         // Text too wide: ellipsize it and start from the left edge
         String text = TextUtils.ellipsize(adDrawable.text, textPaint, useWidth, TextUtils.TruncateAt.END).toString();
         Rect bounds = new Rect();
         textPaint.getTextBounds(text, 0, text.length(), bounds);
         int iconLeft = adDrawable.getBounds().left + (int)adDrawable.stripInset + adDrawable.stripPadding;
         ((Drawable)adDrawable.decorationImage$delegate.getValue()).setBounds(iconLeft, adDrawable.getBounds().top + (int)iconTop, iconLeft + (int)adDrawable.iconWidth, adDrawable.getBounds().top + (int)adDrawable.stripHeight - (int)iconTop);
         ((Drawable)adDrawable.decorationImage$delegate.getValue()).draw(canvas);
         canvas.drawText(text, (float)iconLeft + adDrawable.iconWidth + (float)adDrawable.iconTextGap, (float)adDrawable.getBounds().top + (float)adDrawable.textBounds.height() + textTop, textPaint);
      } else {
         // Center icon and text horizontally
         int iconLeft = (adDrawable.getBounds().width() - adDrawable.textBounds.width() - adDrawable.iconTextGap - (int)adDrawable.iconWidth) / 2;
         ((Drawable)adDrawable.decorationImage$delegate.getValue()).setBounds(adDrawable.getBounds().left + iconLeft, adDrawable.getBounds().top + (int)iconTop, adDrawable.getBounds().left + iconLeft + (int)adDrawable.iconWidth, adDrawable.getBounds().top + (int)adDrawable.stripHeight - (int)iconTop);
         ((Drawable)adDrawable.decorationImage$delegate.getValue()).draw(canvas);
         canvas.drawText(adDrawable.text, (float)adDrawable.getBounds().left + (float)iconLeft + adDrawable.iconWidth + (float)adDrawable.iconTextGap, (float)adDrawable.getBounds().top + (float)adDrawable.textBounds.height() + textTop, textPaint);
      }

   }

   @Override
   public final int getIntrinsicHeight() {
      // The strip height, truncated to int.
      return (int)((ChapterAdDrawable)this).stripHeight;
   }

   /** The strip height the page view centres the ad block by. */
   public final float getContentHeight() {
      return ((ChapterAdDrawable)this).stripHeight;
   }

   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      ChapterAdDrawable adDrawable = (ChapterAdDrawable)this;
      adDrawable.textPaint.setAlpha(alpha);
      adDrawable.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      ChapterAdDrawable adDrawable = (ChapterAdDrawable)this;
      adDrawable.textPaint.setColorFilter(colorFilter);
      adDrawable.invalidateSelf();
   }
}
