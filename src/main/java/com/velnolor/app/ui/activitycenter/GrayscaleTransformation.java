/*
 * Glide bitmap transformation that converts an image to opaque gray pixel by pixel. The pixels are
 * written into a new ARGB_8888 bitmap with the source's width and height.
 */
package com.velnolor.app.ui.activitycenter;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GrayscaleTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

  @Override public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
      Bitmap toTransform,
      int outWidth,
      int outHeight) {
    int w = toTransform.getWidth();
    int h = toTransform.getHeight();
    int[] pixels = new int[w * h];
    toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
    for (int i = 0; i < h; i++) {
      for (int j = 0; j < w; j++) {
        int index = i * w + j;
        int color = pixels[index];
        // Fully transparent pixels are left untouched
        if (color != 0) {
          int blue = color & 255;
          int green = color >> 8 & 255;
          int red = color >> 16 & 255;
          // The weights 0.44, 0.45 and 0.11 sum to 1, so gray stays within 0 to 255. For example,
          // pure red 255 gives 112.2, which truncates to 112.
          int gray = (int) (blue * .11 + (green * .45 + red * .44));
          // Alpha is forced to 0xFF and the same gray value fills the red, green and blue bytes.
          pixels[index] = 0xFF000000 | gray << 16 | gray << 8 | gray;
        }
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    return bitmap;
  }

  @Override public final void updateDiskCacheKey(MessageDigest messageDigest) {
  }
}
